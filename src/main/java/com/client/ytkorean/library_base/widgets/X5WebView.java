/*
 * A web view on the X5 WebView SDK that calls an optional listener after every draw.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The web view that shows tutorial and course pages.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnDrawListener onDrawListener;

    /**
     * Hears every draw of the page, e.g. to run a script on what the page now shows.
     */
    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The listener runs after the page has drawn, on every frame the view redraws and on the
        // UI thread, so its work should stay short.
        super.onDraw(canvas);
        if (onDrawListener != null) {
            onDrawListener.onDraw();
        }
    }

    public interface OnDrawListener {
        void onDraw();
    }
}
