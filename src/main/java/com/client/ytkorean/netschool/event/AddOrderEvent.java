/*
 * Carries the new unpaid-order count, fixed once at construction.
 */
package com.client.ytkorean.netschool.event;

/**
 * The number of the student's unpaid orders changed.
 */
public class AddOrderEvent {
    private final int count;

    public AddOrderEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
