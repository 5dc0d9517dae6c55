package com.zalsavio.client.ui.vip;

import com.zalsavio.client.module.netBody.Members;
import com.zalsavio.client.module.vip.MembersListInfoData;
import com.zalsavio.client.module.vip.VipCodeResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 会员接口
 */
public interface VipService {

    /*******************************
     * 会员特权与VIP通道
     *******************************/
    @GET("api/members/getMembersInfo")
    Observable<MembersListInfoData> getMembersInfo();

    /*******************************
     * 激活会员码
     *******************************/
    @POST("api/members/activateCode")
    Observable<VipCodeResult> activateVipCode(@Body Members members);
}
