/*
 * A LinearLayoutManager whose vertical scrolling can be switched off while the app runs.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list whose own scrolling can be turned off, for lists that sit in a scroll view.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false keeps the RecyclerView from scrolling itself, which leaves the gesture
        // to a scrolling parent around it.
        return scrollEnabled && super.canScrollVertically();
    }
}
