/*
 * EventBus message carrying the picked photos as the image picker's items; getPhotos returns the
 * same list that was passed in, not a copy.
 */
package com.client.ytkorean.library_base.event;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos were picked or shot for a homework post.
 */
public class GetPickPhotosEvent {
    private ArrayList<ImageItem> photos;

    public GetPickPhotosEvent(ArrayList<ImageItem> photos) {
        this.photos = photos;
    }

    public List<ImageItem> getPhotos() {
        return photos;
    }
}
