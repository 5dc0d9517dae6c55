/*
 * An adapter whose taps open ShowPicturesDialog with all the pictures, starting at the tapped
 * index.
 */
package com.client.ytkorean.library_base.widgets.ninegrid.preview;

import android.content.Context;

import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.library_base.widgets.ninegrid.NineGridView;
import com.client.ytkorean.library_base.widgets.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid pictures that open the full-screen viewer at the tapped one.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // Passes a new ArrayList copy of the grid's list, so the dialog never receives the grid's
        // own list.
        ShowPicturesDialog.showPictures(context, new ArrayList<>(imageInfo), index);
    }
}
