/*
 * Draws two rounded bars side by side and splits the width by the ratio of the two stored shares.
 * setPercent stores the shares and redraws.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The result bar of a banner vote: the left share in one colour, the right share in another.
 */
public class BannerBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both shares start at 50, so the bar is split in half until setPercent is called.
     */
    private int left = 50;
    private int right = 50;

    public BannerBar(Context context) {
        this(context, null);
    }

    public BannerBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the two shares in percent.
     */
    public void setPercent(int left, int right) {
        // The values are not checked, and only their ratio counts: 3 and 1 draw as 75 and 25.
        this.left = left;
        this.right = right;
        invalidate();
    }

    public int getLeftPercent() {
        return left;
    }

    public int getRightPercent() {
        return right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = left + right;
        // For example, left 30 and right 70 on a width of 200 give a split at 60. With both at
        // zero the bar splits in the middle instead of dividing by zero.
        float split = total == 0 ? getWidth() / 2f : getWidth() * left / (float) total;
        // A radius of half the height gives round ends, including the two ends that meet at the
        // split.
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#5f80ff"));
        canvas.drawRoundRect(0, 0, split, getHeight(), radius, radius, paint);
        paint.setColor(Color.parseColor("#f73e5c"));
        canvas.drawRoundRect(split, 0, getWidth(), getHeight(), radius, radius, paint);
    }
}
