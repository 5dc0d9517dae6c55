/*
 * Built on the device to keep a draft; both values are stored as given.
 */
package com.zalsavio.client.module;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * The draft of a post kept when its editor is closed: the text and the chosen pictures.
 */
public class SocialSaveData {
    private String content;
    /**
     * This is the caller's list, not a copy, so later edits to it change the draft.
     */
    private List<ImageItem> images;

    public SocialSaveData(String content, List<ImageItem> images) {
        this.content = content;
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public List<ImageItem> getImages() {
        return images;
    }
}
