/*
 * Drives the automatic page turn with one Runnable posted on the view itself. schedule cancels any
 * pending post and posts again when there is more than one page, and each run turns a page and
 * then reschedules. setAdapter and attaching start the cycle, while detaching and stopAutoPlay cut
 * it, and the stopped flag keeps it cut. Touch events only set a flag that the run checks, and a
 * page change listener records the scroll state for isAutoPlaying.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that turns to the next page by itself every few seconds while it has more than
 * one page. A finger on the pager holds the turning until it is lifted; stopAutoPlay ends it for
 * good (e.g. after a vote, so the result stays on screen).
 */
public class AutoViewPager extends ViewPager {
    /**
     * The delay in ms between turns, counted from the last schedule call.
     */
    private static final long INTERVAL = 4000;
    private boolean stopped;
    private boolean touching;
    private int scrollState = SCROLL_STATE_IDLE;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With a finger down, only this turn is skipped and the cycle goes on. It reschedules,
            // so the next turn comes up to one INTERVAL after the finger lifts.
            if (!touching) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            schedule();
        }
    };

    public AutoViewPager(@NonNull Context context) {
        this(context, null);
    }

    public AutoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Kept for isAutoPlaying, and it covers drags and smooth scrolls alike.
                scrollState = state;
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter restarts the countdown, or stops it when the adapter is null or has only
        // one page.
        schedule();
    }

    private void schedule() {
        // Removing first keeps at most one post pending. setAdapter, attaching and every run all
        // call here, and without this the posts would pile up and pages would turn faster.
        removeCallbacks(turnPage);
        if (!stopped && getAdapter() != null && getAdapter().getCount() > 1) {
            postDelayed(turnPage, INTERVAL);
        }
    }

    /**
     * Ends the automatic turning; the user can still swipe.
     */
    public void stopAutoPlay() {
        stopped = true;
        // The flag makes later schedule calls from setAdapter or from reattaching do nothing.
        removeCallbacks(turnPage);
    }

    /**
     * True while a page turn is under way, by itself or under the user's finger: a pull of the
     * list around it must not start then.
     */
    public boolean isAutoPlaying() {
        return scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Tracked in dispatchTouchEvent, which sees every event before the pager or a child
        // handles it, so the flag holds even when a child takes the touch.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle after reattaching; the stopped and adapter checks still apply.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared so that no turn is pending while the view is off the window.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
