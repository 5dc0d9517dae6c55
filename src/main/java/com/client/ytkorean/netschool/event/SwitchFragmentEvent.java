/*
 * Holds the requested tab position, set once in the constructor, and a refresh flag read through
 * isRefresh; receivers pick the tab from getPosition.
 */
package com.client.ytkorean.netschool.event;

/**
 * Asks the net-school home to show one of its tabs (0 my courses, 1 exclusive courses, 2 course
 * center). A refreshing switch to my courses also scrolls it back to its top; no page asks for one.
 */
public class SwitchFragmentEvent {
    private final int position;
    private boolean refresh;

    public SwitchFragmentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
