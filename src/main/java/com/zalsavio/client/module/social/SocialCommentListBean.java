/*
 * Holds one page of comments. Each comment has its author in a UserBean and, when it answers
 * another comment, a ParentCommentBean quoting that comment's text and author. Both levels use the
 * same UserBean type, so the nickname, icon and vip flag are read the same way for a comment and
 * for the one it answers. data has no default and may be null.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * One page of a work's comments, newest first.
 */
public class SocialCommentListBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A comment: its author, text and time, and the comment it answers (null for a comment on
     * the work itself).
     */
    public static class DataBean {
        private int id;
        /**
         * uid is a String while id is an int, so matching a comment's author against another user
         * id has to compare strings.
         */
        private String uid;
        private String content;
        private long createTime;
        private UserBean user;
        /**
         * Test for null before calling getContent or getUser on it; a comment on the work itself
         * would otherwise throw NullPointerException.
         */
        private ParentCommentBean parentComment;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public UserBean getUser() {
            return user;
        }

        public ParentCommentBean getParentComment() {
            return parentComment;
        }

        public static class UserBean {
            /**
             * An int flag rather than a boolean; an absent field reads as 0.
             */
            private int vip;
            private String nickName;
            private String icon;

            public int getVip() {
                return vip;
            }

            public String getNickName() {
                return nickName;
            }

            public String getIcon() {
                return icon;
            }
        }

        /**
         * Keeps only the answered comment's text and author; its id and time are not part of this
         * bean.
         */
        public static class ParentCommentBean {
            private String content;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public UserBean getUser() {
                return user;
            }
        }
    }
}
