/*
 * Nests the new check-in under data.workEntity and reuses StudentDailyClockBean's picture row
 * (item type 1), so it can sit among a day's pictures. Both levels may be null.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;

/**
 * The check-in just added.
 */
public class SingleClockBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private StudentDailyClockBean.DataBean.StudentWorksBean workEntity;

        public StudentDailyClockBean.DataBean.StudentWorksBean getWorkEntity() {
            return workEntity;
        }
    }
}
