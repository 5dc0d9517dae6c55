/*
 * Runs one-shot property animations on a view: a rotation between two angles, and a three-step
 * scale on both axes that can fade in at the same time. Each call builds and starts its own
 * animator, with nothing kept between calls.
 */
package com.zalsavio.client.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Property animations: spin a view, or scale it through three sizes.
 */
public class AnimationUtil {

    /** Turns the view from one angle to another (degrees) over duration ms. */
    public static void startRotateAnimation(View view, float fromDegrees, float toDegrees, int duration) {
        // "rotation" is an absolute angle, so the view jumps to fromDegrees at the start whatever
        // angle it had before.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees);
        animator.setDuration(duration);
        animator.start();
    }

    /** Scales the view from, to, then end over duration ms; listener may be null. */
    public static void startScaleAnimation(View view, float from, float to, float end, int duration,
                                           Animator.AnimatorListener listener) {
        // Same as the full form with fadeIn off.
        startScaleAnimation(view, from, to, end, duration, false, listener);
    }

    /**
     * Scales the view from, to, then end over duration ms; with fadeIn it also fades the view in
     * from transparent. listener may be null.
     */
    public static void startScaleAnimation(View view, float from, float to, float end, int duration,
                                           boolean fadeIn, Animator.AnimatorListener listener) {
        if (view == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // The three values are spread evenly over the duration. For example, 0, 1.2, 1 over 600 ms
        // grows the view past its size by 300 ms and settles it back to full size at 600 ms.
        AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(view, "scaleX", from, to, end))
                .with(ObjectAnimator.ofFloat(view, "scaleY", from, to, end));
        if (fadeIn) {
            // Alpha starts at 0, so a view that is already visible blinks to transparent before it
            // fades back in.
            builder.with(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        }
        // The set's duration overrides the durations of all the animators inside it, so they run
        // together from start to end.
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
