package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * The beginner classes: isCourse 0 is a single web course, anything else a course series.
 */
public class HomeNewClassBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String coverImage;
        private int isCourse;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getIsCourse() {
            return isCourse;
        }
    }
}
