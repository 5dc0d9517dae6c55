/*
 * A base adapter that keeps the list it was given and supplies it to NineGridView. Its click hook
 * does nothing, so subclasses override onImageItemClick to react to taps.
 */
package com.client.ytkorean.library_base.widgets.ninegrid;

import android.content.Context;

import java.util.List;

/**
 * The pictures a NineGridView shows, and what a tap on one does (nothing here).
 */
public class NineGridViewAdapter {
    protected final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
