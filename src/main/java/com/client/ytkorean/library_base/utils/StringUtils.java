/*
 * Styles one substring of a string with a text appearance resource.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

public class StringUtils {

    /** full, with the first occurrence of part drawn in the text style styleRes. */
    public static CharSequence getColorStr(Context context, String full, String part, int styleRes) {
        SpannableString span = new SpannableString(full);
        // An empty or null part gives no span. Otherwise only the first match is styled, e.g. "bc"
        // in "abcabc" covers indices 1 to 3.
        int start = TextUtils.isEmpty(part) ? -1 : full.indexOf(part);
        if (start >= 0) {
            span.setSpan(new TextAppearanceSpan(context, styleRes), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
