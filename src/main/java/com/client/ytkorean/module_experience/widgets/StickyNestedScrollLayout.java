/*
 * Lays its children out top to bottom and, as a nested-scrolling parent, moves its own scroll
 * offset before the list below can scroll, so the head slides out and back. onMeasure gives the
 * last child the parent's height less navOffset. With just a head and a list, that makes the
 * layout taller than its space by the head's height less navOffset, which is exactly maxScroll.
 * onNestedPreScroll takes from each drag step only what moves the head. scrollTo clamps the offset
 * to 0..maxScroll and tells the listener each time sticky flips.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A vertical layout whose first child (the head, e.g. a video) scrolls away before its last child
 * (a list) scrolls, and comes back once the list is back at its top. The list keeps the height of
 * this layout less the nav offset, so it ends up just below a title bar of that height. The
 * listener hears when the head is fully scrolled away (sticky) and when it shows again.
 */
public class StickyNestedScrollLayout extends LinearLayout implements NestedScrollingParent2 {
    /**
     * Records the axes of the nested scroll in progress, so getNestedScrollAxes can report them.
     */
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private int navOffset;
    /**
     * The last state sent to the listener; it starts false, so the first scroll that reaches
     * maxScroll reports true.
     */
    private boolean sticky;
    private Function1<Boolean, Unit> onStickyChangeListener;

    public StickyNestedScrollLayout(Context context) {
        this(context, null);
    }

    public StickyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setNavOffset(int navOffset) {
        this.navOffset = navOffset;
        // Re-measures so both the list height and maxScroll pick up the new offset.
        requestLayout();
    }

    public void setOnStickyChangeListener(Function1<Boolean, Unit> listener) {
        this.onStickyChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one child or none, nothing is stretched and maxScroll stays 0, so the layout never
        // scrolls.
        if (getChildCount() > 1) {
            View content = getChildAt(getChildCount() - 1);
            int height = MeasureSpec.getSize(heightMeasureSpec) - navOffset;
            // Measured again after super so the list gets an exact height: a 2000 spec with
            // navOffset 120 gives 1880, and a navOffset larger than the spec gives 0 instead of a
            // negative size.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
            int total = getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                total += getChildAt(i).getMeasuredHeight();
            }
            // The sum uses the list's new height, and the max keeps it no smaller than what super
            // measured; a 600 head with the example above gives 2480.
            setMeasuredDimension(getMeasuredWidth(), Math.max(total, getMeasuredHeight()));
        }
    }

    /**
     * How far the head can scroll: its height less the nav offset.
     */
    private int maxScroll() {
        // A 600 head with navOffset 120 gives 480, so the list's top stops 120 below this layout's
        // top.
        return getChildCount() > 1 ? Math.max(getChildAt(0).getMeasuredHeight() - navOffset, 0) : 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path, including scrollBy and onNestedPreScroll, ends here, so the offset
        // never leaves 0..maxScroll.
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
        // The maxScroll() > 0 test keeps a layout with nothing to scroll from reporting sticky at
        // offset 0.
        boolean nowSticky = maxScroll() > 0 && getScrollY() >= maxScroll();
        // The listener hears only changes, not every scroll step.
        if (nowSticky != sticky) {
            sticky = nowSticky;
            if (onStickyChangeListener != null) {
                onStickyChangeListener.invoke(sticky);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Accepts any nested scroll with a vertical part, from any child, for touch and fling
        // alike.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    /**
     * Scroll the list leaves over is not taken, so the head moves only in the pre-scroll step.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
    }

    /**
     * Scrolling up first hides the head; scrolling down first brings the list back to its top,
     * then shows the head.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // While the head still shows, an upward content scroll (dy > 0) goes to this layout first;
        // the list gets the rest only once the offset reaches maxScroll.
        boolean hideHead = dy > 0 && getScrollY() < maxScroll();
        // The head comes back only when the list cannot scroll further up, so the list returns to
        // its top first.
        boolean showHead = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHead || showHead) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            // Reports only what the clamp let through: at offset 400 of 480, a dy of 100 moves to
            // 480 and consumes 80, leaving 20 for the list.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
