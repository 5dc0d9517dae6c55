/*
 * Here data is a bare count, not a list as in the other answers.
 */
package com.client.ytkorean.netschool.module.order;

import com.client.ytkorean.netschool.module.BaseBean;

/**
 * How many of the student's orders are not paid yet.
 */
public class NotPayOrderCountBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
