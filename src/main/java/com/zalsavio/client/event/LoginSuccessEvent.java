/*
 * An EventBus payload that hands the loaded detail to every screen listening.
 */
package com.zalsavio.client.event;

import com.zalsavio.client.module.user.UserDetailBean;

/**
 * Carries the signed-in user's detail once it is loaded.
 */
public class LoginSuccessEvent {
    /**
     * Stored as given, so receivers share one instance.
     */
    private UserDetailBean userDetail;

    public LoginSuccessEvent(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }
}
