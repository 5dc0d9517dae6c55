/*
 * A player view built on StandardGSYVideoPlayer that adds two helpers: keeping the screen awake,
 * and switching the start button's label between play and replay.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player the lesson screens place in their layouts.
 */
public class NormalGSYVideoPlayer extends StandardGSYVideoPlayer {

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the player up for a lesson screen: the screen stays on while it shows.
     */
    public void setupPlayer() {
        setKeepScreenOn(true);
    }

    /**
     * In the complete state the start button offers a replay.
     */
    public void setCompleteState(boolean complete) {
        // Leaving the complete state only restores the play label; the button's visibility is left
        // as the player set it.
        startButton.setText(complete ? "重播" : "▶");
        if (complete) {
            startButton.setVisibility(VISIBLE);
        }
    }
}
