/*
 * The list is read-only; each entry is one course card.
 */
package com.zalsavio.client.module.drawing;

import com.zalsavio.client.module.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of follow-drawing courses.
 */
public class FollowDrawBean extends BaseData {
    /**
     * Starts as an empty list, so getData() returns an empty list unless parsing overwrites the
     * field.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * url and subTitle may be null when the server leaves them out.
         */
        private int id;
        private String url;
        private String title;
        private String subTitle;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
