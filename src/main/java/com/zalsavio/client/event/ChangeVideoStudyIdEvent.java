/*
 * An EventBus payload naming the lesson by id, and optionally its title.
 */
package com.zalsavio.client.event;

/**
 * Another lesson of a course series was chosen: the lesson screen loads it and the series list
 * marks it.
 */
public class ChangeVideoStudyIdEvent {
    private int id;
    private String title;

    /**
     * title stays null with this constructor, so receivers must handle a missing title.
     */
    public ChangeVideoStudyIdEvent(int id) {
        this.id = id;
    }

    public ChangeVideoStudyIdEvent(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
