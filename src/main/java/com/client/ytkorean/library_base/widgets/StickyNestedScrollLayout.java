/*
 * Lays out a header, a sticky bar and a list vertically. As the list's nested-scrolling parent, it
 * scrolls itself to move the header out of view. onMeasure sizes the list to the height left under
 * the bar, maxScroll gives how far the layout may scroll, and scrollTo clamps to that.
 * onNestedPreScroll takes from each list scroll what the header needs before the list gets the
 * rest. onScrollChanged turns the offset into a sticky flag and reports each change.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A vertical layout of a header, a bar that sticks and a scrolling list (its last child, which
 * fills the height below the bar). Scrolling the list up first scrolls the header away; once the
 * bar reaches the top it sticks and the list scrolls. The listener hears each change.
 */
public class StickyNestedScrollLayout extends LinearLayout implements NestedScrollingParent2 {
    private Function1<Boolean, Unit> onStickyChangeListener;
    /**
     * Null until the first scroll change, so that first change is always reported.
     */
    private Boolean sticky;

    public StickyNestedScrollLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStickyChangeListener(Function1<Boolean, Unit> listener) {
        this.onStickyChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count >= 2) {
            View list = getChildAt(count - 1);
            // This leaves exactly the bar and the list filling the view once the header is
            // scrolled away. For example, a 1000-pixel layout with a 100-pixel bar gives the list
            // 900.
            int height = getMeasuredHeight() - getChildAt(count - 2).getMeasuredHeight();
            list.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    /** How far the header scrolls away: the height of every child before the bar. */
    private int maxScroll() {
        int height = 0;
        for (int i = 0; i < getChildCount() - 2; i++) {
            height += getChildAt(i).getHeight();
        }
        return height;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Sticky means scrolled fully to maxScroll; a layout with nothing above the bar never
        // reports sticky.
        boolean now = getScrollY() >= maxScroll() && maxScroll() > 0;
        // The stored flag only updates while a listener is set.
        if (onStickyChangeListener != null && (sticky == null || sticky != now)) {
            sticky = now;
            onStickyChangeListener.invoke(now);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // A positive dy is an upward swipe, and the header hides first. A negative dy brings the
        // header back only once the list is at its top, so the list scrolls back before the header
        // reappears.
        boolean hideHeader = dy > 0 && getScrollY() < maxScroll();
        boolean showHeader = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            // Only what actually moved is consumed. For example, with maxScroll 300, scrollY 280
            // and dy 50, the layout scrolls 20 and leaves 30 for the list.
            consumed[1] = getScrollY() - before;
        }
    }
}
