/*
 * Holds a page count and a current dot, both set through bindViewPager and then kept up to date by
 * a page change listener it adds to the pager. Measuring and drawing derive every length from dot,
 * the size of one round dot, so the indicator scales with screen density. With one page or none,
 * nothing is drawn.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager: one dot a page, the current one drawn long and dark. With a
 * looping pager the page position is folded onto the real page count.
 */
public class HomeBannerIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count;
    private int current;

    public HomeBannerIndicatorView(Context context) {
        this(context, null);
    }

    public HomeBannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Six times density. It serves as the dot height, the width of a plain dot and the gap
        // between dots.
        dot = 6 * getResources().getDisplayMetrics().density;
    }

    /**
     * Follows a pager whose pages repeat the given number of real pages.
     */
    public void bindViewPager(ViewPager viewPager, int size) {
        count = size;
        // Folds the pager position onto the real pages: with size 3, page 7 shows dot 1. A size of
        // 0 keeps dot 0.
        current = size > 0 ? viewPager.getCurrentItem() % size : 0;
        // Each call adds another listener and none is ever removed, so bind a pager only once.
        // Listeners read count when they fire, so the latest size wins.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = count > 0 ? position % count : 0;
                invalidate();
            }
        });
        invalidate();
    }

    /**
     * Follows a pager with one dot for each of its pages.
     */
    public void setViewPager(ViewPager viewPager) {
        // Uses the adapter's count at the time of the call, and a null adapter gives 0 and an
        // empty view. Later changes to the adapter's count are not picked up.
        bindViewPager(viewPager, viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for (3·count+2) dots of width and 2 dots of height, resolved against the parent's
        // limits. With 3 pages that is 11 dots, or 66 dp.
        int width = (int) (dot * (3 * count + 2));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (dot * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        // Centres a span of (2·count+2) dot lengths across the width.
        float total = dot * (2 * count + 2);
        float x = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
            float w = i == current ? dot * 3 : dot;
            // Each pill is one dot tall with a radius of half a dot, so plain dots are circles and
            // the current one is a rounded bar three dots long.
            canvas.drawRoundRect(x, y - dot / 2, x + w, y + dot / 2, dot / 2, dot / 2, paint);
            // Moves on by the pill plus a one-dot gap. For example, with the first of 3 dots
            // current, the pills start at x, x+4·dot and x+6·dot.
            x += w + dot;
        }
    }
}
