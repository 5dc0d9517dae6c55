/*
 * Builds the RxJava Observables for the launch screen's network calls. Each method creates a fresh
 * InitService from the Retrofit instance ApiClient gives for a base URL and applies the
 * RxSchedulers.ioMain() transformer. Because Retrofit Observables are cold, no request is sent
 * until the presenter subscribes.
 */
package com.zalsavio.client.ui.init;

import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.zalsavio.client.module.CheckVersionData;
import com.zalsavio.client.module.FestivalAdBean;
import com.zalsavio.client.module.WxCfgBean;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class InitApiFactory {

    /**
     * Config, user detail and version checks use the HttpUrl base address, while the other calls
     * use BaseHttpUrl.
     */
    public static Observable<AppConfig> getAppConfig(){
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(InitService.class)
                .getAppConfig()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<FestivalAdBean> getFestivalAd(){
        // The same transformer is applied here as in the other methods, only chained on one line.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.BASE_URL).create(InitService.class).getFestivalAd()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserDetailBean> getUserDetail(){
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(InitService.class)
                .getUserDetail()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<CheckVersionData> getCheckVersion(){
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(InitService.class)
                .getCheckVersion()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<WxCfgBean> getWxConfig() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.BASE_URL)
                .create(InitService.class)
                .getWxConfig()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<OnlineStatusBean> getOnlineStatus() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.BASE_URL)
                .create(InitService.class)
                .getOnlineStatus()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<ResponseBody> fetchResource(String url) {
        // Unlike the other methods, this one uses a fixed base address and passes the caller's url
        // through to getResource.
        return ApiClient.getRetrofit("http://res.example/")
                .create(InitService.class)
                .getResource(url)
                .compose(RxSchedulers.ioMain());
    }

}
