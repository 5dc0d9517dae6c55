/*
 * Reads the clipboard's first item as text once the activity's window is up, and delivers it to a
 * listener on the main thread.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the clipboard once the screen is shown: Android hands its text only to the app in front,
 * so the read waits for the window.
 */
public class ClipboardUtils {

    public interface OnClipboardTextListener {
        /** text: the clipboard's text, or null when it holds none. */
        void onClipboardText(String text);
    }

    public static void getClipboardText(Activity activity, OnClipboardTextListener listener) {
        // View.post runs the task only once the decor view is attached to its window, so a call
        // from onCreate waits until the screen is shown.
        activity.getWindow().getDecorView().post(() -> {
            // A screen that is closing gets no callback at all; the listener is not called with
            // null in that case.
            if (activity.isFinishing()) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            String text = null;
            if (cm != null && cm.hasPrimaryClip()) {
                ClipData clip = cm.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    // coerceToText also turns items that are not text, such as a URI, into text;
                    // only the first item is read.
                    CharSequence cs = clip.getItemAt(0).coerceToText(activity);
                    text = cs == null ? null : cs.toString();
                }
            }
            listener.onClipboardText(text);
        });
    }
}
