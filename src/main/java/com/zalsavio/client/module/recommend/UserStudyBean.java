/*
 * Carries one read-only summary of study progress: two lesson counts and a schedule value.
 * schedule is taken as given rather than computed from the counts here; for 3 of 12 lessons a
 * percentage would be 25. data has no default, so a response without it leaves getData null.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

/**
 * The signed-in user's study plan (api/homePage/userStudyPlan): lessons learned of the total, and
 * the schedule in percent.
 */
public class UserStudyBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int learnCount;
        private int totalCount;
        private int schedule;

        public int getLearnCount() {
            return learnCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getSchedule() {
            return schedule;
        }
    }
}
