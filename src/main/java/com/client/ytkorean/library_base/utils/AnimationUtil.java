/*
 * Builds horizontal TranslateAnimations measured in the view's own width, so the same call works
 * for a view of any size.
 */
package com.client.ytkorean.library_base.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * View animations that slide a view in from, or out to, its right.
 */
public class AnimationUtil {
    private static final long DURATION = 500;

    /** Slides the view in from one width to its right. */
    public static Animation moveToViewRightIn() {
        return move(1.0f, 0.0f);
    }

    /** Slides the view out by one width to its right. */
    public static Animation moveToViewRightOut() {
        return move(0.0f, 1.0f);
    }

    /**
     * The values are fractions of the view's width: 1.0 places the view fully to the right of its
     * spot, 0.0 at its spot, and Y stays at 0. fillAfter keeps the end position after the 500 ms,
     * so a view that slid out stays drawn away from its spot, although its layout bounds and touch
     * area do not move.
     */
    private static Animation move(float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }
}
