/*
 * Colours a whole SpannableString with a single span.
 */
package com.zalsavio.client.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableUtils {

    /** The whole text drawn in color. */
    public static CharSequence changeTextColor(int color, SpannableString text) {
        // The span is set on the object passed in, which is also the object returned, so the
        // caller's text changes too.
        text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
