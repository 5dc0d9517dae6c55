/*
 * Holds the user detail under data. Only the nested DataBean implements Serializable, so it is the
 * part that can be written out on its own. Of its fields, only nickName, icon and sex have
 * setters. These are the same three that UserInfo.DataBean carries after an edit, so an edit can
 * be copied in without reloading the rest, while membership, times and counts stay as loaded.
 */
package com.zalsavio.client.module.user;

import com.zalsavio.client.module.BaseData;

import java.io.Serializable;

/**
 * The signed-in user's detail: profile, membership and counts. It travels to the user-info screen
 * under "userData", so it is Serializable.
 */
public class UserDetailBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole detail; a single profile edit can go through the DataBean setters
     * instead.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A String, the same form as the uid of comments and check-ins.
         */
        private String uid;
        private String nickName;
        private String icon;
        private int sex;
        /**
         * A long read as given and passed on unchanged by TempBean.
         */
        private long createTime;
        /** 1 while the user is a member. */
        private int isMembers;
        /** 1 when the user was a member before. */
        private int isOldMembers;
        /** When the membership ends, epoch milliseconds. */
        private long endTime;
        /**
         * likeNum and worksCnt are passed to saveUserInfos by TempBean, while collectNum and
         * pushMsgCnt are not. All four read 0 when absent.
         */
        private int likeNum;
        private int worksCnt;
        private int collectNum;
        private int pushMsgCnt;

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Sets the name on this object only, e.g. from UserInfo.DataBean after an edit; nothing
         * else is told by this call.
         */
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIsMembers() {
            return isMembers;
        }

        public int getIsOldMembers() {
            return isOldMembers;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getWorksCnt() {
            return worksCnt;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getPushMsgCnt() {
            return pushMsgCnt;
        }
    }
}
