/*
 * An immutable EventBus payload carrying the chapter id.
 */
package com.zalsavio.client.event;

/**
 * A follow-drawing chapter whose practice was just recorded.
 */
public class FollowRefreshEvent {
    private final int id;

    public FollowRefreshEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
