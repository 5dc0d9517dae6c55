/*
 * An immutable EventBus payload; the lists match rows by worksId.
 */
package com.zalsavio.client.event;

/**
 * A work was deleted: every list showing it drops it.
 */
public class DelSocailEvent {
    private final int worksId;

    public DelSocailEvent(int worksId) {
        this.worksId = worksId;
    }

    public int getWorksId() {
        return worksId;
    }
}
