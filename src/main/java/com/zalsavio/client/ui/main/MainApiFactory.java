/*
 * Exposes MainService endpoints as RxJava Observables. Each method gets the Retrofit instance for
 * HttpUrl.BaseURL.BASE_URL from ApiClient, creates the MainService proxy, and applies
 * RxSchedulers.ioMain to the call. Retrofit sends nothing until a caller subscribes.
 */
package com.zalsavio.client.ui.main;

import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.client.ytkorean.library_base.module.IdolBean;
import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.main.GetSingleWindowBean;
import com.zalsavio.client.module.main.GetWindowBean;
import com.zalsavio.client.module.netBody.WxTemplateBody;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

public class MainApiFactory {

    public static Observable<IdolBean> getIdols() {
        // A new service proxy is created on every call, and the methods share no state, so they
        // can be called in any order.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).getIdols().compose(RxSchedulers.ioMain());
    }

    public static Observable<GetSingleWindowBean> getSingleWindow() {
        // Always passes the fixed argument 7; callers cannot choose another value.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).getSingleWindow(7).compose(RxSchedulers.ioMain());
    }

    public static Observable<GetWindowBean> getWindow() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).getWindow().compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> saveUserAction(int type) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).saveUserAction(type).compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> postWxTemplate(WxTemplateBody body) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).postWxTemplate(body).compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> submitChannelSell(String channelId, String sellId) {
        // Sends both ids exactly as given, with no checks here. MainActivity supplies them either
        // from clipboard JSON or from a channel lookup result.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class)
                .submitChannelSell(channelId, sellId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> reportEvent(String eventName) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).reportEvent(eventName).compose(RxSchedulers.ioMain());
    }

    public static Observable<ChannelBaseBean> getChannelInfo(String uuid) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class)
                .getChannelInfo(uuid)
                .compose(RxSchedulers.ioMain());
    }
}
