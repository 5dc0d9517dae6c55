/*
 * Extends the library's SegmentTabLayout with its own copy of the select listener, so that
 * selectTab can move the selection and call that listener directly.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A segment tab bar that can select a tab from code and, if asked, tell its listener as a tap
 * would.
 */
public class CustomSegmentTabLayout extends SegmentTabLayout {
    private OnTabSelectListener tabSelectListener;

    public CustomSegmentTabLayout(Context context) {
        super(context);
    }

    public CustomSegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        super.setOnTabSelectListener(listener);
        // A later call replaces the copy. A null listener makes selectTab skip notifying.
        this.tabSelectListener = listener;
    }

    /**
     * Selects the tab at index; with notify, the listener hears it as selected.
     */
    public void selectTab(int index, boolean notify) {
        setCurrentTab(index);
        // With notify false only setCurrentTab runs. With notify true, onTabSelect gets the same
        // index, and there is no range check here.
        if (notify && tabSelectListener != null) {
            tabSelectListener.onTabSelect(index);
        }
    }
}
