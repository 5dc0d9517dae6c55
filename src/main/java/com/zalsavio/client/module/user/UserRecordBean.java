/*
 * Holds one page of homework entries, each read-only with an id, a title, content, one image URL
 * and a time value. data has no default, so a response without a list gives null rather than an
 * empty list.
 */
package com.zalsavio.client.module.user;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * One page of the user's homework: the pictures handed in for lessons.
 */
public class UserRecordBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String imageUrl;
        /**
         * A long read as given; no unit or time zone is applied here.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
