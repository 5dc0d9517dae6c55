package com.zalsavio.client.ui.my;

import com.zalsavio.client.module.dub.TokenResultBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 配音相关
 */
public interface DubService {

    /*******************************
     * 获取上传文件token
     *******************************/
    @GET("api/find/uploadToken")
    Observable<TokenResultBean> getUploadToken();
}
