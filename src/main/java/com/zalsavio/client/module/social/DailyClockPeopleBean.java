/*
 * Holds one count, fixed at construction with no setter, so a new total needs a new instance in
 * the list.
 */
package com.zalsavio.client.module.social;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The head row of the check-in list (item type 3): how many students have checked in.
 */
public class DailyClockPeopleBean implements MultiItemEntity {
    private final int people;

    public DailyClockPeopleBean(int people) {
        this.people = people;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    public int getPeople() {
        return people;
    }
}
