/*
 * Gson envelope: msg plus the channel in data, which stays null when the server sends none.
 */
package com.client.ytkorean.library_base.module;

/**
 * The channel the server matched to this device's key, if any.
 */
public class ChannelBaseBean {
    private String msg;
    private ChannelBean data;

    public String getMsg() {
        return msg;
    }

    public ChannelBean getData() {
        return data;
    }
}
