/*
 * Holds the beginner courses as a read-only list, which is null when the response omits it because
 * it has no default.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * The beginner courses (api/novicecourse/queryIntroductoryCourse). isCourse 0 is a single lesson
 * shown as a web page, any other value a course series.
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
        private int courseTotal;
        private int learnTotal;
        /**
         * Test this as zero versus non-zero rather than against 1, so unexpected values still take
         * the series path.
         */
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

        public int getCourseTotal() {
            return courseTotal;
        }

        public int getLearnTotal() {
            return learnTotal;
        }

        public int getIsCourse() {
            return isCourse;
        }
    }
}
