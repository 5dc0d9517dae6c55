/*
 * It is saved and read back as JSON, so the field names form the stored format.
 */
package com.zalsavio.client.module.drawing;

/**
 * The picture lesson opened last, kept as JSON under "pictureStudyData" for the resume banner.
 */
public class SaveLastPictureClickData {
    private String title;
    private int id;
    /**
     * Values are stored as given; renaming a field breaks reading earlier saved data.
     */
    private int member;

    public SaveLastPictureClickData(String title, int id, int member) {
        this.title = title;
        this.id = id;
        this.member = member;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getMember() {
        return member;
    }
}
