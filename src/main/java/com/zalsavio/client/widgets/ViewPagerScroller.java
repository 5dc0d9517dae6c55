/*
 * A Scroller that ignores every requested duration and uses scrollDuration (250 ms unless set) for
 * all scrolls. attach puts it into a ViewPager through reflection on the pager's private scroller
 * field, so page turns then take that fixed time.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A scroller that turns a ViewPager's pages in a set time, whatever the distance.
 */
public class ViewPagerScroller extends Scroller {
    private int scrollDuration = 250;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    /**
     * ViewPager passes its own computed duration here. It is replaced so every page turn lasts the
     * same time.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    /**
     * Makes the pager use this scroller for its page turns.
     */
    public void attach(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is missing or inaccessible, the pager keeps its own scroller and only a
            // stack trace is printed.
            e.printStackTrace();
        }
    }
}
