package com.client.ytkorean.library_base.event;

/**
 * Posted when the user comes back to the app for the first time; the first back is reported once.
 */
public class FirstBackEvent {
}
