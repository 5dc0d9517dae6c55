/*
 * Shows up to nine images in a grid. setAdapter rebuilds one ImageView per image, picks the column
 * count and requests a new layout. onMeasure derives the cell size and the height from the width
 * and the child count. onLayout then places the cells row by row, using the cellSize and columns
 * values the earlier steps left behind.
 */
package com.client.ytkorean.library_base.widgets.ninegrid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.utils.DensityUtil;

import java.util.List;

/**
 * Up to nine pictures in a grid: one alone at two thirds of the width, four in two columns, the
 * others in three. A tap goes to the adapter.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private final int gap;
    /**
     * Set by setAdapter and read by both measure and layout.
     */
    private int columns = 3;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = DensityUtil.dip2px(context, 3);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        // A null list counts as empty, and more than nine images are cut to nine.
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_COUNT);
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int index = i;
            // The click passes the whole list, not the trimmed one, together with the tapped
            // index.
            view.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, infos));
            ImageInfo info = infos.get(i);
            // An empty thumbnail URL falls back to the full-size one.
            String url = TextUtils.isEmpty(info.getThumbnailUrl()) ? info.getBigImageUrl() : info.getThumbnailUrl();
            Glide.with(getContext()).load(url).into(view);
            addView(view);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // A single picture takes two thirds of the inner width. Every other count uses a third of
        // the width minus the gaps, even with two columns; for example, inner 309 and gap 3 give
        // cells of 101.
        cellSize = count == 1 ? inner * 2 / 3 : (inner - 2 * gap) / 3;
        // Rounds up; for example, five pictures in three columns need two rows, for a height of 2
        // × 101 + 3 plus padding.
        int rows = (count + columns - 1) / columns;
        int height = count == 0 ? 0 : rows * cellSize + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cellSize + gap);
            int top = getPaddingTop() + (i / columns) * (cellSize + gap);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
