/*
 * Wraps Glide for one Context: with() makes a loader that keeps the context. Each method then
 * starts a Glide request bound to that context and loads a URL or a file into the view.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Loads pictures into image views with Glide: as they are, as circles or with rounded corners.
 */
public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Makes a new loader on every call; nothing is kept between calls.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public void loadPicture(ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadPicture(ImageView imageView, File file) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * placeholder and error are drawable resource ids, shown while loading and when the load
     * fails.
     */
    public void loadPictureCircleCrop(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(placeholder).error(error)).into(imageView);
    }

    /** radius: the corner radius in px. */
    public void loadPictureRoundCornerss(ImageView imageView, String url, int radius) {
        // CenterCrop runs first, so the corners are cut from the cropped image. The radius is
        // raised to at least 1 px because RoundedCorners rejects 0 or less.
        Glide.with(context).load(url).apply(new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))).into(imageView);
    }
}
