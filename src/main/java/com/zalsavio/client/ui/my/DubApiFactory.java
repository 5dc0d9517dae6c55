/*
 * Wraps the upload-token endpoint as an Observable: builds the Dub service on the base URL, then
 * applies the shared ioMain transformer before returning it.
 */
package com.zalsavio.client.ui.my;

import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.module.dub.TokenResultBean;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

public class DubApiFactory {
    public static Observable<TokenResultBean> getUploadToken() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(DubService.class)
                .getUploadToken()
                .compose(RxSchedulers.ioMain());
    }
}
