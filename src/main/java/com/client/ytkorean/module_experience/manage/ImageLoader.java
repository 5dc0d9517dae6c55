/*
 * A small Glide wrapper. with gives a new loader bound to one context, loadImage and load both put
 * a URL into an ImageView, and clear empties Glide's memory cache.
 */
package com.client.ytkorean.module_experience.manage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads lesson pictures and video covers with Glide.
 */
public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public void loadImage(ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public void load(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    /** Frees the memory that decoded pictures hold. */
    public static void clear(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }
}
