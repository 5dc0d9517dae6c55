/*
 * Reuses TeacherVideoBean.DataBean for data instead of its own type, so the last lesson carries
 * the same fields as that bean's entries.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

/**
 * The lesson the user watched last (api/microlesson/queryLessonLog); data is null when there is
 * none.
 */
public class SingleTeacherVideoBean extends BaseData {
    private TeacherVideoBean.DataBean data;

    public TeacherVideoBean.DataBean getData() {
        return data;
    }
}
