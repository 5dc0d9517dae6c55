/*
 * Immutable title row for one day, holding a time value and a count that are both set in the
 * constructor. With the picture rows (type 1), the "more" row (type 2) and the head row (type 3)
 * it covers types 0 to 3 of the check-in list. These numbers overlap VideoStudyBean's, so the two
 * sets of rows cannot share one list.
 */
package com.zalsavio.client.module.social;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The title row of one day of check-ins (item type 0): the day and how many checked in.
 */
public class DailyClockTitleBean implements MultiItemEntity {
    /**
     * A long read as given; no unit or time zone is applied here.
     */
    private final long createTime;
    private final int people;

    public DailyClockTitleBean(long createTime, int people) {
        this.createTime = createTime;
        this.people = people;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPeople() {
        return people;
    }
}
