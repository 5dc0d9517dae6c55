/*
 * An immutable EventBus payload that carries both the state and the count, so lists update without
 * refetching.
 */
package com.zalsavio.client.event;

/**
 * A work's like changed: the lists showing it take the new state and count.
 */
public class WorksLikeEvent {
    private final int worksId;
    /**
     * This flag is copied from the like answer's type, where 1 means liked.
     */
    private final int likeFlag;
    private final int likeCount;

    public WorksLikeEvent(int worksId, int likeFlag, int likeCount) {
        this.worksId = worksId;
        this.likeFlag = likeFlag;
        this.likeCount = likeCount;
    }

    public int getWorksId() {
        return worksId;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
