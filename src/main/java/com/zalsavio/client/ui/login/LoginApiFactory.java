/*
 * Gives callers such as InitPresenter the net-school token request. LoginService is created again
 * on every call, and the returned Observable sends nothing until it is subscribed.
 */
package com.zalsavio.client.ui.login;

import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.module.InterWebToken;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

/**
 * Builds LoginService from the BASE_URL Retrofit instance and composes RxSchedulers.ioMain().
 */
public class LoginApiFactory {

    /**
     * 获取网校登录token
     */
    public static Observable<InterWebToken> getWebToken() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(LoginService.class)
                .getWebToken()
                .compose(RxSchedulers.ioMain());
    }
}
