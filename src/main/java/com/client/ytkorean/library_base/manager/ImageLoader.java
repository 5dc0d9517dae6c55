/*
 * A single shared instance wrapping Glide; Glide.with(imageView) ties each request to the
 * lifecycle of the view's host, so loads stop when that screen is destroyed.
 */
package com.client.ytkorean.library_base.manager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into image views with Glide.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
