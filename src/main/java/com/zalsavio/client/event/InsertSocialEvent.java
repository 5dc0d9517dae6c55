/*
 * An immutable EventBus payload; the server's answer to the post is passed on unchanged.
 */
package com.zalsavio.client.event;

import com.zalsavio.client.module.social.PostSocialSuccessBean;

/**
 * A work was posted: the lists that show works put it on top.
 */
public class InsertSocialEvent {
    /**
     * This is the same object the poster received, not a copy.
     */
    private final PostSocialSuccessBean result;

    public InsertSocialEvent(PostSocialSuccessBean result) {
        this.result = result;
    }

    public PostSocialSuccessBean getResult() {
        return result;
    }
}
