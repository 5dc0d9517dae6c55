package com.client.ytkorean.module_experience.event;

/**
 * Tells that the user's online-class status changed.
 */
public class ChangeOnlineEvent {
}
