/*
 * EventBus message holding only an event name, set once at construction and read through
 * getEventName.
 */
package com.client.ytkorean.library_base.event;

/**
 * A custom analytics event (such as a banner tap) that the main screen reports to the server.
 */
public class UserCustomEvent {
    private String eventName;

    public UserCustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
