/*
 * Holds one picture's thumbnail and full-size URLs. The class is Serializable, so lists of it can
 * be placed in a Bundle or Intent. Either URL may be null; the grid falls back to the full-size
 * URL when the thumbnail is empty.
 */
package com.client.ytkorean.library_base.widgets.ninegrid;

import java.io.Serializable;

/**
 * One picture of a grid or a picture viewer: a small one for lists and the full-size one.
 */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
