package com.zalsavio.client.event;

/**
 * Tells that a new message may have arrived: "Me" reloads the unread count.
 */
public class AddRedPointEvent {
}
