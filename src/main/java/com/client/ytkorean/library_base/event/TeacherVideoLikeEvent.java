/*
 * EventBus message that lets other screens showing the same video update it: videoId identifies
 * the item, and likeFlag and likeTotal replace its values.
 */
package com.client.ytkorean.library_base.event;

/**
 * A teacher video was liked or unliked: its new like mark and total.
 */
public class TeacherVideoLikeEvent {
    private int videoId;
    private int likeFlag;
    private int likeTotal;

    public TeacherVideoLikeEvent(int videoId, int likeFlag, int likeTotal) {
        this.videoId = videoId;
        this.likeFlag = likeFlag;
        this.likeTotal = likeTotal;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public int getLikeTotal() {
        return likeTotal;
    }
}
