/*
 * An immutable EventBus payload sent when the user votes on a banner.
 */
package com.zalsavio.client.event;

/**
 * A vote on an interactive banner: the banner's id and the side chosen (1 left, 2 right).
 */
public class ClickBannerEvent {
    private final int bannerId;
    /**
     * This is the chosen side, 1 or 2, not a list index.
     */
    private final int position;

    public ClickBannerEvent(int bannerId, int position) {
        this.bannerId = bannerId;
        this.position = position;
    }

    public int getBannerId() {
        return bannerId;
    }

    public int getPosition() {
        return position;
    }
}
