/*
 * Draws a fixed row of page dots for one guide page, with the dot at position filled, by handing
 * its stored values to the dot painter shared with the pager's indicator.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots drawn on each guide page: one per page, the page's own dot filled.
 */
public class NewSplashIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int position;

    public NewSplashIndicatorView(Context context) {
        super(context);
    }

    public NewSplashIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores both values and invalidates so onDraw repaints. Until the first call count is 0, so
     * nothing is drawn.
     */
    public void setIndicator(int count, int position) {
        this.count = count;
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SplashIndicatorView.drawDots(canvas, paint, count, position, getWidth(), getHeight());
    }
}
