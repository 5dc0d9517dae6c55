/*
 * Has no fields: its fixed item type 2 alone tells a multi-type list to draw the "more" row, so
 * any instance serves.
 */
package com.zalsavio.client.module.social;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The "more" row under a day with more check-ins than it shows (item type 2).
 */
public class DailyClockMoreBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }
}
