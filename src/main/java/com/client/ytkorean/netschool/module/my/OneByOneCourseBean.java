/*
 * The parsed answer of the 1v1 booking request. OneByOneCourseAdapter shows each DataBean and
 * offers cancel only while startDate still lies ahead. When the room is entered, it hands the
 * whole bean, courseUrl included, to its listener.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.netschool.module.BaseBean;

import java.util.List;

/**
 * The student's booked one-to-one lessons, earliest first.
 */
public class OneByOneCourseBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The value cancelOneByOneCourse sends back as its lessonId form field.
         */
        private int lessonId;
        private String title;
        private String teacherName;
        /** Start of the lesson, ms. */
        private long startDate;
        /** The class room page. */
        private String courseUrl;

        public int getLessonId() {
            return lessonId;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getCourseUrl() {
            return courseUrl;
        }
    }
}
