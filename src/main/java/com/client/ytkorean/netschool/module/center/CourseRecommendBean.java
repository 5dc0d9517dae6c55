/*
 * Holds the parsed recommendation answer as a list of categories, each with an id, a name and
 * courses. RecommendCourseAdapter shows one row per DataBean and joins each CourseBean's title and
 * price into it. When more is tapped, it passes courseCategoryId on.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.netschool.module.BaseBean;

import java.util.List;

/**
 * Recommended courses, grouped by category.
 */
public class CourseRecommendBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int courseCategoryId;
        private String categoryName;
        private List<CourseBean> courses;

        public int getCourseCategoryId() {
            return courseCategoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<CourseBean> getCourses() {
            return courses;
        }

        public static class CourseBean {
            private int id;
            private String title;
            /**
             * Kept as text, so the price is shown exactly as sent, with no number formatting.
             */
            private String price;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
