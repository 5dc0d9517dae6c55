/*
 * Subclasses library_base's CustomSlidingTabLayout without changes and passes its constructor
 * arguments through.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for library_base's CustomSlidingTabLayout (FlycoTabLayout's SlidingTabLayout, styled in the layouts).
 */
public class CustomSlidingTabLayout extends com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout {

    /**
     * There is no Context-only constructor, so this view is made from layout XML or with explicit
     * attributes.
     */
    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
