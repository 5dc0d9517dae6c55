/*
 * Passes debug messages straight to Log.d, unchanged.
 */
package com.client.ytkorean.library_base.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
