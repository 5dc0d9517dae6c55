/*
 * Immutable EventBus message carrying the path of a new photo to whichever screen subscribes.
 */
package com.client.ytkorean.library_base.event;

/**
 * A photo was taken or picked: its file path.
 */
public class EditUserIconEvent {
    private final String path;

    public EditUserIconEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
