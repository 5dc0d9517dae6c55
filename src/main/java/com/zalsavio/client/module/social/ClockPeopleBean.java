/*
 * Carries one count in data; an absent field reads as 0, the Java default for int.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;

/**
 * How many students have checked in.
 */
public class ClockPeopleBean extends BaseData {
    private int data;

    public int getData() {
        return data;
    }
}
