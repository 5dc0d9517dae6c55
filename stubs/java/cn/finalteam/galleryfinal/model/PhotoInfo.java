/*
 * Stand-in for GalleryFinal's PhotoInfo (cn.finalteam:galleryfinal, not served): a picked photo.
 */
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/**
 * Unlike GalleryFinal's PhotoInfo, there is no photo id.
 */
public class PhotoInfo implements Serializable {
    private String photoPath;
    private int width;
    private int height;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
