/*
 * Shows a message as a toast, long or short; each call makes and shows a new toast.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
