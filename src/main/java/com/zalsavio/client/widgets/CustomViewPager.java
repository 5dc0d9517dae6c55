/*
 * Subclasses library_base's CustomViewPager with no changes of its own. Both constructors pass
 * straight through, and the two-argument one is the one used when inflating from layout XML.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for library_base's CustomViewPager: swiping is off until setPagingEnabled(true).
 */
public class CustomViewPager extends com.client.ytkorean.library_base.widgets.CustomViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
