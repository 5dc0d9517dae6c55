/*
 * Draws one dot per page of a ViewPager, fills the current page's dot, and repaints whenever the
 * pager selects a page. setViewPager reads the page count once from the adapter, so it must be
 * called after the adapter is set. drawDots holds the geometry and is also used by the per-page
 * indicator.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under the guide pager, one per page, the current page's dot filled.
 */
public class SplashIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public SplashIndicatorView(Context context) {
        super(context);
    }

    public SplashIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the page count from the pager's adapter and follows its page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        current = viewPager.getCurrentItem();
        // current changes only when a page is selected, not while the pages are being dragged.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDots(canvas, paint, count, current, getWidth(), getHeight());
    }

    /**
     * Draws count dots centred in width x height, the one at current in blue, the others grey.
     */
    static void drawDots(Canvas canvas, Paint paint, int count, int current, int width, int height) {
        // The radius is a quarter of the height and the centres are three radii apart. For
        // example, height 20, width 200 and count 3 give radius 5, gap 15 and centres at 85, 100
        // and 115.
        float radius = height / 4f;
        float gap = radius * 3;
        float start = (width - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            // A current outside 0..count-1 leaves every dot grey.
            paint.setColor(i == current ? Color.parseColor("#5074FF") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(start + i * gap, height / 2f, radius, paint);
        }
    }
}
