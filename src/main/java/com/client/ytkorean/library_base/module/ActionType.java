/*
 * Request body for reporting a user action, carrying only its numeric code.
 */
package com.client.ytkorean.library_base.module;

/**
 * A user action reported to the server: 0 the first open of the app, 1 the first back.
 */
public class ActionType {
    private int type;

    public ActionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
