/*
 * Routes every set-up alias to one immersion call in library_base's StatusBarUtil, and the colour
 * call to its setMode, so this class holds no state of its own.
 */
package com.client.ytkorean.user_welfare.utils;

import android.app.Activity;

/**
 * Status bar styling of the lesson and material pages: the page is laid out under a transparent
 * status bar, whose colour and icon shade change as the page scrolls. The several set-up names
 * all do that one job.
 */
public class StatusBarUtil {

    public static void initStatusBar(Activity activity) {
        com.client.ytkorean.library_base.utils.StatusBarUtil.setImmersionMode(activity);
    }

    /**
     * The aliases call initStatusBar rather than library_base directly, so changing the set-up
     * means changing initStatusBar alone.
     */
    public static void setStatusBar(Activity activity) {
        initStatusBar(activity);
    }

    public static void setTranslucent(Activity activity) {
        initStatusBar(activity);
    }

    public static void setTransparent(Activity activity) {
        initStatusBar(activity);
    }

    /** dark: dark icons; color: the bar's colour. */
    public static void setStatusBarColor(Activity activity, boolean dark, int color) {
        com.client.ytkorean.library_base.utils.StatusBarUtil.setMode(activity, dark, color);
    }
}
