/*
 * EventBus message holding the URL of one uploaded picture, fixed at construction.
 */
package com.client.ytkorean.library_base.event;

/**
 * A single picture was uploaded: its URL.
 */
public class UploadSinglePicturesSuccessEvent {
    private final String url;

    public UploadSinglePicturesSuccessEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
