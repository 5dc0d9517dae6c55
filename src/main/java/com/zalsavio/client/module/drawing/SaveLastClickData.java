/*
 * The object is turned into JSON and back, so its field names are the stored keys.
 */
package com.zalsavio.client.module.drawing;

/**
 * The lesson of a course series opened last, kept as JSON under "videoStudyLastData" so the series
 * page can offer to continue it.
 */
public class SaveLastClickData {
    private String title;
    private int id;
    /**
     * Stored as given; renaming any field would leave earlier saved JSON unreadable.
     */
    private int type;
    private int member;

    public SaveLastClickData(String title, int id, int type, int member) {
        this.title = title;
        this.id = id;
        this.type = type;
        this.member = member;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getMember() {
        return member;
    }
}
