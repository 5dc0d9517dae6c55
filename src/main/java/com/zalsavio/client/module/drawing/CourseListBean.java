/*
 * Read-only list answer; one DataBean per tab, in the server's order.
 */
package com.zalsavio.client.module.drawing;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * The course series, one tab each: the series' type and its name.
 */
public class CourseListBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * type identifies the series in later requests; courseName is the tab label.
         */
        private int type;
        private String courseName;

        public int getType() {
            return type;
        }

        public String getCourseName() {
            return courseName;
        }
    }
}
