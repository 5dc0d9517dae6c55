/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: what the
 * player tells its owner about playback. Each gets the url and the player.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    /** Playback reached the end by itself. */
    void onAutoComplete(String url, Object... objects);

    /** Playback was stopped and released. */
    void onComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
