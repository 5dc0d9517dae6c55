/*
 * An EventBus payload whose position is an index in the chapter list.
 */
package com.zalsavio.client.event;

/**
 * The chapter list opened the chapter at this position, which the series page scrolls to.
 */
public class ScrollToPostionEvent {
    private int position;

    public ScrollToPostionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
