/*
 * The parsed answer of the study-info request. Counts arrive as ints, except balance, which is
 * text and is shown as sent.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.netschool.module.BaseBean;

import java.util.List;

/**
 * The student's header on the my-courses page; the first entry is the signed-in student.
 */
public class StudyInfoBean extends BaseBean {
    /**
     * Callers need a non-null, non-empty list before reading the first entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String nickName;
        /** 1 when the student has paid for a course. */
        private int payment;
        /** Minutes learnt today. */
        private int minutes;
        /** Days of study. */
        private int day;
        /** Lessons left. */
        private String balance;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPayment() {
            return payment;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getDay() {
            return day;
        }

        public String getBalance() {
            return balance;
        }
    }
}
