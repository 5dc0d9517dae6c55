/*
 * An EventBus payload keyed by the lesson id.
 */
package com.zalsavio.client.event;

/**
 * A picture lesson was collected (isCollect 1) or uncollected (0).
 */
public class CollectStudyEvent {
    private int id;
    /**
     * An int flag rather than a boolean: 1 means collected and 0 means not.
     */
    private int isCollect;

    public CollectStudyEvent(int id, int isCollect) {
        this.id = id;
        this.isCollect = isCollect;
    }

    public int getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
