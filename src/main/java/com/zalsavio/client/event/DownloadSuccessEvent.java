/*
 * An immutable EventBus payload carrying the material picture's id.
 */
package com.zalsavio.client.event;

/**
 * A material picture's original has been downloaded.
 */
public class DownloadSuccessEvent {
    private final int id;

    public DownloadSuccessEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
