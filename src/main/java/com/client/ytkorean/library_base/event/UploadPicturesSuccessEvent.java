/*
 * Keeps a reference to the URL list as given without copying it, so any later change the sender
 * makes to that list shows through.
 */
package com.client.ytkorean.library_base.event;

import java.util.List;

/**
 * All pictures of a batch were uploaded: their URLs in the order they were handed in.
 */
public class UploadPicturesSuccessEvent {
    private final List<String> pictureUrls;

    public UploadPicturesSuccessEvent(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }
}
