package com.client.ytkorean.netschool.event;

/**
 * The my-courses guide was closed: the next guide, on the 1v1 tab, shows.
 */
public class ShowGuideViewEvent {
}
