/*
 * Reads a view's height, falling back to measuring the view when layout has not given it one.
 */
package com.zalsavio.client.utils;

import android.view.View;

public class ViewUtils {

    /** The view's height in px: as laid out, or as it measures when not laid out yet. */
    public static int getViewHeight(View view) {
        if (view == null) {
            return 0;
        }
        // A null view gives 0. A height of 0 also falls through to measuring, the same as a view
        // not yet laid out.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        // UNSPECIFIED in both directions lets the view take its natural size, free of any limit
        // from its parent.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }
}
