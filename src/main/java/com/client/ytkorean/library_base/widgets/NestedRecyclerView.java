/*
 * A RecyclerView that does not pass its scrolls on to a nested-scrolling parent, so an enclosing
 * scroll view moves the list together with the rest of its content.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a scroll view: it leaves scrolling to its parent.
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
