/*
 * Every call builds a fresh Glide request bound to the given context, and there is no shared state
 * between loaders. The many overloads and aliases all end in load, loadImage, loadRoundImage or
 * loadCircle.
 */
package com.zalsavio.client.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalsavio.client.R;

import java.io.File;

/**
 * Loads pictures into image views with Glide: as they are, with rounded corners, or as circles.
 */
public class ImageLoader {
    /**
     * Glide.with(context) ties each request to this context's lifecycle, so loads stop when an
     * activity or fragment context is destroyed.
     */
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * with and getInstance both build a new loader on each call; nothing is cached.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void load(ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public void load(ImageView imageView, File file) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * Same as loadRoundImage; a radius of 0 or less is raised to 1 by rounded().
     */
    public void load(ImageView imageView, String url, int radius) {
        loadRoundImage(imageView, url, radius);
    }

    public void load(ImageView imageView, String url, int radius, int placeholder, int error) {
        loadRoundImage(imageView, url, radius, placeholder, error);
    }

    public void loadImage(ImageView imageView, String url) {
        load(imageView, url);
    }

    public void loadImage(ImageView imageView, String url, int placeholder, int error) {
        // No transformation is applied; the placeholder shows while loading and the error image
        // shows if the load fails.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }

    public void loadRoundImage(ImageView imageView, String url, int radius) {
        Glide.with(context).load(url).apply(rounded(radius)).into(imageView);
    }

    public void loadRoundImage(ImageView imageView, String url, int radius, int placeholder, int error) {
        Glide.with(context).load(url).apply(rounded(radius).placeholder(placeholder).error(error)).into(imageView);
    }

    /**
     * loadRounded, loadRoundCorner and into are aliases of loadRoundImage.
     */
    public void loadRounded(ImageView imageView, String url, int radius) {
        loadRoundImage(imageView, url, radius);
    }

    public void loadRoundCorner(ImageView imageView, String url, int radius) {
        loadRoundImage(imageView, url, radius);
    }

    public void into(ImageView imageView, String url, int radius, int placeholder, int error) {
        loadRoundImage(imageView, url, radius, placeholder, error);
    }

    public void loadCircle(ImageView imageView, String url) {
        // The circle crop fits the image to the view's shorter side before cutting it.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public void loadAvatar(ImageView imageView, String url) {
        // The same default picture is used as both placeholder and error, so a failed or missing
        // avatar still shows a round default.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(R.drawable.default_headimg).error(R.drawable.default_headimg)).into(imageView);
    }

    /**
     * CenterCrop runs first, so corners are cut on the filled view rather than on the raw picture.
     * RoundedCorners needs a radius above 0, so Math.max maps 0 or -5 to 1 while 8 stays 8.
     */
    private static RequestOptions rounded(int radius) {
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
    }
}
