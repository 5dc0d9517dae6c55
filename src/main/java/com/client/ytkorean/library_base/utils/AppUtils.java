/*
 * Sends a URL to whatever app handles ACTION_VIEW.
 */
package com.client.ytkorean.library_base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Hands things over to other apps.
 */
public class AppUtils {

    /** Opens the url in the device's browser; does nothing for an empty url or without a browser. */
    public static void openWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK allows a call with an application context, which has no task of its own, and
        // opens the page in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A URL with no app to open it throws ActivityNotFoundException, which becomes a short
            // toast instead of a crash.
            ToastUtil.showToastShort(context, "没有可以打开网页的应用");
        }
    }
}
