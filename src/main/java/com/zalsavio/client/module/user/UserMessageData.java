/*
 * Holds one page of messages. Each has a read state, a parentType that says where parentId points,
 * the sender's nickname and icon, the text and a time value. ParentComment sits at the top level
 * of this class rather than inside DataBean.
 */
package com.zalsavio.client.module.user;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * One page of the message centre: comments and replies on the user's works.
 */
public class UserMessageData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /** 0 unread, 1 read. */
        private int status;
        /** 1/3: about a work (parentId is the work); 2/4: about a comment (parentComment.workId). */
        private int parentType;
        /**
         * For parentType 1 or 3 this is the work itself, e.g. parentType 3 with parentId 57 points
         * at work 57. For 2 or 4 the work comes from parentComment, which then has to be non-null.
         */
        private int parentId;
        private ParentComment parentComment;
        private String nickName;
        private String icon;
        private String content;
        private long createTime;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Lets a screen set status 1 on a message it has shown, so the row can redraw as read
         * without a reload.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getParentType() {
            return parentType;
        }

        public int getParentId() {
            return parentId;
        }

        public ParentComment getParentComment() {
            return parentComment;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

    /**
     * The comment a message answers, read-only: its own id, the work it sits on and its text.
     */
    public static class ParentComment {
        private int id;
        private int workId;
        private String content;

        public int getId() {
            return id;
        }

        public int getWorkId() {
            return workId;
        }

        public String getContent() {
            return content;
        }
    }
}
