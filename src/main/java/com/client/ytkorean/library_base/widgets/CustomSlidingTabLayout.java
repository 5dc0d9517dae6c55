/*
 * A SlidingTabLayout subclass with only the constructors that take attributes, so it is created by
 * inflating a layout. All of its behaviour comes from the library.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The tab strip over the app's pagers (FlycoTabLayout's SlidingTabLayout, styled in the layouts).
 */
public class CustomSlidingTabLayout extends SlidingTabLayout {

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
