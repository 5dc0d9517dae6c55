/*
 * Keeps at most one loading dialog in a static field: showing closes the previous one first, and
 * dismissing always clears the field.
 */
package com.client.ytkorean.netschool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The net school's dialogs: one loading indicator at a time.
 */
public class ShowDialogUtils {
    private static Dialog loading;

    public static void showLoading(Activity activity) {
        // Runs even when the activity is unusable, so a null or finishing activity still closes
        // the old dialog and leaves none.
        dismissLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loading = new Dialog(activity);
        loading.setContentView(new ProgressBar(activity));
        // Not cancelable by back press, so only dismissLoading closes it.
        loading.setCancelable(false);
        if (loading.getWindow() != null) {
            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loading.show();
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
