/*
 * Builds a full-screen black dialog in code: a ViewPager fills the screen, with a centred counter
 * such as "2/5" at the top. The private PicturesAdapter makes one ImageView per picture, loads it
 * with Glide and dismisses the dialog on tap, while the page listener keeps the counter in step.
 * Callers go through showPictures, which skips null or empty lists.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen picture viewer: swipe between the pictures, tap one to close. It shows the
 * full-size picture, or the small one when there is no full-size one.
 */
public class ShowPicturesDialog extends Dialog {
    /**
     * Read by the adapter and the counter; it is the caller's list itself, not a copy.
     */
    private final List<ImageInfo> pictures;

    private ShowPicturesDialog(Context context, List<ImageInfo> pictures, int index) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.pictures = pictures;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        TextView indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        // The value DensityUtil.dip2px gives for 16 pads all four sides of the counter.
        int pad = DensityUtil.dip2px(context, 16);
        indexView.setPadding(pad, pad, pad, pad);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // The adapter is set before setCurrentItem, which has no pages to move to without it.
        pager.setAdapter(new PicturesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + pictures.size());
            }
        });
        // Clamps index into the list: with 3 pictures, 5 starts at the third picture and -1 at the
        // first.
        int start = Math.max(0, Math.min(index, pictures.size() - 1));
        pager.setCurrentItem(start, false);
        // Set here as well, because the listener does not fire when the start is page 0, where the
        // pager already is.
        indexView.setText((start + 1) + "/" + pictures.size());
        // A lone picture shows no counter.
        indexView.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps a single picture in a list and opens it at index 0.
     */
    public static void showPictures(Context context, ImageInfo picture) {
        ArrayList<ImageInfo> pictures = new ArrayList<>();
        pictures.add(picture);
        showPictures(context, pictures, 0);
    }

    /** Shows the pictures, starting at index. */
    public static void showPictures(Context context, ArrayList<ImageInfo> pictures, int index) {
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        new ShowPicturesDialog(context, pictures, index).show();
    }

    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page's key, so a page matches
            // only when it is the same object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setOnClickListener(v -> dismiss());
            ImageInfo info = pictures.get(position);
            // An empty or null big URL falls back to the thumbnail.
            String url = TextUtils.isEmpty(info.getBigImageUrl()) ? info.getThumbnailUrl() : info.getBigImageUrl();
            Glide.with(container.getContext()).load(url).into(view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
