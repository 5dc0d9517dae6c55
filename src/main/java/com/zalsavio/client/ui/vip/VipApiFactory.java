/*
 * Gives PrivilegeCenterPresenter the two VIP requests as Observables. The service is created again
 * on every call, and no request is made until the returned Observable is subscribed.
 */
package com.zalsavio.client.ui.vip;

import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.module.netBody.Members;
import com.zalsavio.client.module.vip.MembersListInfoData;
import com.zalsavio.client.module.vip.VipCodeResult;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

/**
 * Builds VipService from the BASE_URL Retrofit instance and composes RxSchedulers.ioMain().
 */
public class VipApiFactory {

    public static Observable<MembersListInfoData> getMembersInfo() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(VipService.class)
                .getMembersInfo()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<VipCodeResult> activateVipCode(Members members) {
        // members becomes the body of the activation POST, as VipService's @Body declares.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(VipService.class)
                .activateVipCode(members)
                .compose(RxSchedulers.ioMain());
    }
}
