/*
 * Stacks a full-frame ImageView with one TextView tag per coordinate. setImage stores the
 * picture's pixel size, loads the URL with Glide, replaces the old tags with new ones in
 * coordinate order and requests layout. onMeasure sets the height so the frame keeps the picture's
 * ratio at the given width. onLayout scales each coordinate by the same width ratio and pins its
 * tag there, clamped inside the frame. A tap on a tag passes that tag's coordinate to the
 * listener.
 */
package com.zalsavio.client.widgets.picturetag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalsavio.client.module.material.MaterialPicturesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture with tags laid over it. The picture fills the width and keeps its aspect ratio; each
 * tag stands where its coordinates point in the picture's own pixels, and a tap on a tag is handed
 * to the listener.
 */
public class PictureTagLayout extends FrameLayout {
    private final ImageView imageView;
    /**
     * Parallel to coordinates: tag i belongs to coordinates.get(i).
     */
    private final List<TextView> tagViews = new ArrayList<>();
    private List<MaterialPicturesBean.DataBean.CoordinatesBean> coordinates = new ArrayList<>();
    private OnTagClickListener listener;
    /**
     * Picture size in the picture's own pixels. It stays 0 until setImage, and while it is 0 the
     * ratio height and the tag placement are both skipped.
     */
    private int pictureWidth;
    private int pictureHeight;

    public interface OnTagClickListener {
        void onTagClick(MaterialPicturesBean.DataBean.CoordinatesBean bean);
    }

    public PictureTagLayout(Context context) {
        this(context, null);
    }

    public PictureTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to the frame. The frame has the picture's ratio whenever
        // the given size is the picture's real size.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the picture (width x height pixels) and one tag per coordinate.
     */
    public void setImage(String url, int width, int height, List<MaterialPicturesBean.DataBean.CoordinatesBean> coordinates) {
        this.pictureWidth = width;
        this.pictureHeight = height;
        this.coordinates = coordinates == null ? new ArrayList<>() : coordinates;
        Glide.with(getContext()).load(url).into(imageView);
        // Old tags are removed first so repeated calls don't stack tags. The ImageView is kept.
        for (TextView tagView : tagViews) {
            removeView(tagView);
        }
        tagViews.clear();
        for (MaterialPicturesBean.DataBean.CoordinatesBean bean : this.coordinates) {
            TextView tagView = new TextView(getContext());
            tagView.setText(bean.getName());
            tagView.setTextColor(Color.WHITE);
            tagView.setTextSize(12);
            tagView.setGravity(Gravity.CENTER);
            tagView.setBackgroundColor(Color.parseColor("#99000000"));
            tagView.setPadding(12, 4, 12, 4);
            // The listener field is read at tap time, so setListener may be called before or after
            // setImage.
            tagView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(bean);
                }
            });
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tagViews.add(tagView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (pictureWidth > 0 && pictureHeight > 0 && width > 0) {
            // For example, width 1080 and an 800x600 picture give a height of 810. Integer
            // division rounds down.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * pictureHeight / pictureWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without a picture size, the tags keep the placement super.onLayout gave them.
        if (pictureWidth <= 0 || pictureHeight <= 0) {
            return;
        }
        // This is the same width ratio onMeasure used for the height, so one scale serves both
        // axes.
        float scale = (float) (right - left) / pictureWidth;
        for (int i = 0; i < tagViews.size() && i < coordinates.size(); i++) {
            TextView tagView = tagViews.get(i);
            // For example, scale 1.35 puts x 400 at 540. A tag 200 wide in a 1080 frame is capped
            // at 880 so it stays inside the right edge, and the cap never goes below 0.
            int x = Math.min((int) (coordinates.get(i).getX() * scale), Math.max(0, right - left - tagView.getMeasuredWidth()));
            int y = Math.min((int) (coordinates.get(i).getY() * scale), Math.max(0, bottom - top - tagView.getMeasuredHeight()));
            tagView.layout(x, y, x + tagView.getMeasuredWidth(), y + tagView.getMeasuredHeight());
        }
    }
}
