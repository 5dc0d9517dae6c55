package com.zalsavio.client.event;

/**
 * Tells the screens that the user was signed out (the sign-in expired): local user data is cleared.
 */
public class ExitLoginEvent {
}
