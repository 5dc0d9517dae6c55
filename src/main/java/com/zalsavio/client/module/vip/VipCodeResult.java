/*
 * Holds a parsed reply as BaseData's common fields plus a data object whose only value is endTime.
 */
package com.zalsavio.client.module.vip;

import com.zalsavio.client.module.BaseData;

/**
 * An accepted VIP code: data.endTime is when the membership now ends (epoch milliseconds).
 */
public class VipCodeResult extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long endTime;

        public long getEndTime() {
            return endTime;
        }
    }
}
