package com.client.ytkorean.library_base.event;

/**
 * Asks the main screen to fetch the WeChat configuration again.
 */
public class GetWeChatEvent {
}
