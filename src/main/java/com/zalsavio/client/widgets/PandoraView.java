/*
 * Draws a bitmap scaled to the view's height and shows a window of it that starts at a horizontal
 * offset in view pixels. The offset is clamped between 0 and the scaled width minus the view
 * width. The gesture methods match GestureDetector's listener and must be forwarded by the caller:
 * onScroll moves the picture by a third of the drag, and onDown stops a running snap.
 * setSnapDistance animates a third of the pages' remaining distance from the current offset.
 * setImage resets the offset to the start.
 */
package com.zalsavio.client.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * The guide's background picture, wider than the screen, that slides along with the pages at a
 * third of their speed: drags move it, a snap finishes the move.
 */
public class PandoraView extends View {
    /**
     * The picture moves one pixel for every three pixels the pages move.
     */
    private static final float FACTOR = 1 / 3f;
    private final Rect source = new Rect();
    private final Rect target = new Rect();
    private Bitmap bitmap;
    /**
     * Left edge of the visible window, in pixels of the picture as scaled to the view, kept within
     * 0 and maxOffset().
     */
    private float offset;
    private ValueAnimator animator;

    public PandoraView(Context context) {
        super(context);
    }

    public PandoraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(InputStream inputStream) {
        bitmap = BitmapFactory.decodeStream(inputStream);
        offset = 0;
        invalidate();
    }

    /**
     * The pages still have distance pixels to go before they settle: the picture follows.
     */
    public void setSnapDistance(int distance) {
        if (animator != null) {
            animator.cancel();
        }
        // Captured once, so each frame adds the animated value to the start offset instead of
        // adding to an offset that is already moving. For example, from 30 with a distance of 300,
        // the frames move offset from 30 towards 130.
        float from = offset;
        animator = ValueAnimator.ofFloat(0, distance * FACTOR);
        animator.addUpdateListener(animation -> moveTo(from + (float) animation.getAnimatedValue()));
        animator.start();
    }

    public boolean onDown(MotionEvent e) {
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector gives a positive distanceX when the finger moves left, so the window
        // slides right over the picture.
        moveTo(offset + distanceX * FACTOR);
        return true;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Keeps the picture's visible part inside the picture.
     */
    private void moveTo(float newOffset) {
        offset = Math.max(0, Math.min(newOffset, maxOffset()));
        invalidate();
    }

    private float maxOffset() {
        if (bitmap == null || getHeight() == 0) {
            return 0;
        }
        // Width of the picture scaled to the view's height, minus the view width. For example, a
        // 3000x1000 bitmap in a 1080x600 view scales to 1800 wide, which gives 720.
        return Math.max(0, bitmap.getWidth() * getHeight() / (float) bitmap.getHeight() - getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getHeight() == 0) {
            return;
        }
        // Converts view pixels back to bitmap pixels. In the example above the scale is 1000/600,
        // so offset 720 becomes bitmap column 1200 and the window is 1800 columns wide, capped at
        // the bitmap's right edge.
        float scale = bitmap.getHeight() / (float) getHeight();
        int left = (int) (offset * scale);
        source.set(left, 0, Math.min(bitmap.getWidth(), left + (int) (getWidth() * scale)), bitmap.getHeight());
        target.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, source, target, null);
    }
}
