package com.zalsavio.client.module.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The row classes of the mixed feeds (ExperienceStudyAdapter): each is a MultiItemEntity whose
 * item type picks the row's layout.
 */
public class VideoStudyBean {

    /**
     * A student's work in the social feed (item type 2): its author, text, pictures, counts, the
     * signed-in user's like and the teachers' remarks.
     */
    public static class TypeSocial implements MultiItemEntity, Serializable {
        private int id;
        private String userId;
        private String nickName;
        private String userIcon;
        private int vip;
        private int viewCount;
        private long createTime;
        private String introduction;
        private List<String> worksImg = new ArrayList<>();
        private int likeCount;
        private int likeFlag;
        private int commentCount;
        private List<RemarkBean> remark = new ArrayList<>();

        @Override
        public int getItemType() {
            return 2;
        }

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public int getVip() {
            return vip;
        }

        public int getViewCount() {
            return viewCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<String> getWorksImg() {
            return worksImg;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(int likeFlag) {
            this.likeFlag = likeFlag;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<RemarkBean> getRemark() {
            return remark;
        }

        /**
         * A teacher's remark on the work.
         */
        public static class RemarkBean implements Serializable {
            private String teachName;
            private String remark;

            public String getTeachName() {
                return teachName;
            }

            public void setTeachName(String teachName) {
                this.teachName = teachName;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
