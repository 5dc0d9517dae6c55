/*
 * The parsed answer of the class-course request; each DataBean wraps one DataSubBean, which
 * MyCourseAdapter shows as a row. startDate is checked against the current time to choose between
 * a start-time text and the in-class text. courseId and id match the two extras
 * ClassesCourseActivity.start takes.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.netschool.module.BaseBean;

import java.util.List;

/**
 * The student's class courses, each with its next lesson.
 */
public class MyCourseBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private DataSubBean lessons;

        public DataSubBean getLessons() {
            return lessons;
        }

        public static class DataSubBean {
            /** The lesson. */
            private int id;
            /**
             * The class course the lesson belongs to, separate from the lesson id above.
             */
            private int courseId;
            private String courseName;
            private String title;
            /** Start of the lesson, ms. */
            private long startDate;
            /** 2: a free course, which needs no contract. */
            private int showType;

            public int getId() {
                return id;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getTitle() {
                return title;
            }

            public long getStartDate() {
                return startDate;
            }

            public int getShowType() {
                return showType;
            }
        }
    }
}
