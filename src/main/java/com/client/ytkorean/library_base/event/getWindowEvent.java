package com.client.ytkorean.library_base.event;

/**
 * Asks the main screen to fetch and show the home popup ad.
 */
public class getWindowEvent {
}
