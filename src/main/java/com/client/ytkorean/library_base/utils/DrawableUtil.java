/*
 * Sets a drawable, looked up by resource id through the TextView's own context, as the only
 * compound drawable of the view: either left of its text or above it. Each drawable is sized to
 * its own intrinsic bounds.
 */
package com.client.ytkorean.library_base.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts a drawable beside a TextView's text.
 */
public class DrawableUtil {

    /**
     * The top, right and bottom slots are cleared, so only the left drawable remains.
     */
    public static void setTextLeftDrawable(int resId, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable(resId, textView), null, null, null);
    }

    public static void setTextTopDrawable(int resId, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable(resId, textView), null, null);
    }

    private static Drawable drawable(int resId, TextView textView) {
        return ContextCompat.getDrawable(textView.getContext(), resId);
    }
}
