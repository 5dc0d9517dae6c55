package com.zalsavio.client.event;

/**
 * Asks "Me" to sign the user out: the server is told, then local user data is cleared.
 */
public class LoginOutEvent {
}
