/*
 * A ViewPager that ignores swipe gestures unless paging has been turned on.
 */
package com.client.ytkorean.library_base.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping is off until setPagingEnabled(true); its pages can always be changed
 * from code.
 */
public class CustomViewPager extends ViewPager {
    /**
     * false by default, so a new pager cannot be swiped.
     */
    private boolean pagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the child views. setCurrentItem does not go through
        // touch handling, so it still changes pages.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false drops the pager's own drag handling.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
