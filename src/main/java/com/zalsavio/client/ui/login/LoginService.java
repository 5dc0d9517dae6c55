package com.zalsavio.client.ui.login;

import com.zalsavio.client.module.InterWebToken;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 登录接口
 */
public interface LoginService {

    /*******************************
     * 获取网校登录token
     *******************************/
    @GET("api/user/getInterWebToken")
    Observable<InterWebToken> getWebToken();
}
