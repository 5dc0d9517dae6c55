/*
 * Holds the further picture rows of one day as a flat list. Each element is already a
 * MultiItemEntity of type 1, so the rows can go into the check-in list beside the ones delivered
 * with the day. data may be null.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * More check-in pictures of one day.
 */
public class StudentClockMoreBean extends BaseData {
    private List<StudentDailyClockBean.DataBean.StudentWorksBean> data;

    public List<StudentDailyClockBean.DataBean.StudentWorksBean> getData() {
        return data;
    }
}
