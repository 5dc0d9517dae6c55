/*
 * Wires a player's full-screen button to switch the activity between landscape and portrait.
 */
package com.client.ytkorean.library_base.widgets;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Sets a screen's player up: its full-screen button turns the screen to landscape and back.
 */
public class NormalVideoInitHelper {

    public void init(NormalGSYVideoPlayer player, Activity activity) {
        // Any requested orientation other than landscape, including an unset one, goes to
        // landscape; only landscape goes back to portrait.
        player.getFullscreenButton().setOnClickListener(v -> activity.setRequestedOrientation(
                activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
    }
}
