/*
 * Carries one yes-or-no answer in data; an absent field reads as false, the Java default for
 * boolean.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;

/**
 * Whether the user may still check in today.
 */
public class CheckClockBean extends BaseData {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
