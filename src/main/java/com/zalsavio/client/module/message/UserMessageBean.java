/*
 * Wraps the count in a nested DataBean. data has no default, so check it before reading pushNum,
 * which reads 0 when the response leaves it out.
 */
package com.zalsavio.client.module.message;

import com.zalsavio.client.module.BaseData;

/**
 * The unread message count: data.pushNum.
 */
public class UserMessageBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pushNum;

        public int getPushNum() {
            return pushNum;
        }
    }
}
