/*
 * Adjusts an activity window's status bar through window flags and the decor view's system UI
 * flags. Each call ORs its flag into the flags already set, or masks it out, so other flags are
 * kept. getStatusBarHeight gives the bar's height for padding content that is laid out beneath it.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling: content drawn under a transparent bar, and the bar's icon colour.
 */
public class StatusBarUtil {

    /** Lays the screen out under a transparent status bar. */
    public static void setImmersionMode(Activity activity) {
        Window window = activity.getWindow();
        // The colour set below only shows when the translucent flag is off and the window draws
        // the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons, for light screens. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** dark: dark icons; color: the bar's colour. */
    public static void setMode(Activity activity, boolean dark, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // false clears the light flag, which gives light icons again.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns the height in px from the platform's status_bar_height dimension, or 0 when that
        // dimension cannot be found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
