package com.zalsavio.client.module.drawing;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * Follow-drawing courses: each with its title, subtitle and cover.
 */
public class FollowDrawBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String subTitle;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getUrl() {
            return url;
        }
    }
}
