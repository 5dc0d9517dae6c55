/*
 * Reads the screen size in pixels from the display metrics.
 */
package com.zalsavio.client.utils;

import android.content.Context;

public class ScreenUtil {

    /** The screen's width in px. */
    public static int getScreenWidth(Context context) {
        // The metrics follow the current orientation, so width and height swap when the screen
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
