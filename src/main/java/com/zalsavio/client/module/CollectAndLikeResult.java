/*
 * There are no setters; the parser fills the fields by name.
 */
package com.zalsavio.client.module;

/**
 * The answer to a like or collect: the work's new like state (type 1 = liked) and like count.
 */
public class CollectAndLikeResult extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Values other than 1 mean the work is not liked.
         */
        private int type;
        private int likeNum;
        /**
         * Receivers can use this to tell which work the answer belongs to.
         */
        private int workId;

        public int getType() {
            return type;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getWorkId() {
            return workId;
        }
    }
}
