/*
 * Colours one substring of a text for display and leaves the rest as it is.
 */
package com.zalsavio.client.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class SpannableUtil {

    /** text, with the first occurrence of highlight drawn in color. */
    public static CharSequence changeTextColor(int color, String text, String highlight) {
        SpannableString span = new SpannableString(text);
        // A null, empty or missing highlight gives -1, and the text comes back uncoloured. For
        // example, text 共3题 with highlight 3 colours index 1 to 2.
        int start = TextUtils.isEmpty(highlight) ? -1 : text.indexOf(highlight);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
