/*
 * A pair of IDs filled by Gson and kept as strings; either one is null when it is absent from the
 * JSON.
 */
package com.client.ytkorean.library_base.module;

/**
 * The install channel and seller a user came through.
 */
public class ChannelBean {
    private String channelId;
    private String sellId;

    public String getChannelId() {
        return channelId;
    }

    public String getSellId() {
        return sellId;
    }
}
