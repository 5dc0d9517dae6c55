/*
 * Reads the first item of the system clipboard as text and writes plain text to it. Both methods
 * do nothing, or return null, when the clipboard service is missing.
 */
package com.zalsavio.client.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and writes the system clipboard's text.
 */
public class CopyUtils {

    /** The clipboard's text, or null when it holds none. */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // No service, no clip, or a clip with no items all give null before any item is touched.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        // Only the first item is read. coerceToText turns an item that holds a URI or an intent
        // into text rather than returning nothing.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    public static void copyString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip is labelled "text", and it replaces whatever the clipboard held before.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
