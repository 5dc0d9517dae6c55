package com.zalsavio.client.ui.init;

import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.zalsavio.client.module.CheckVersionData;
import com.zalsavio.client.module.FestivalAdBean;
import com.zalsavio.client.module.WxCfgBean;
import com.zalsavio.client.module.user.UserDetailBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 启动接口
 */
public interface InitService {

    /*******************************
     * 应用配置
     *******************************/
    @GET("api/app/getAppConfig")
    Observable<AppConfig> getAppConfig();

    /*******************************
     * 节日活动
     *******************************/
    @GET("api/app/getFestivalAd")
    Observable<FestivalAdBean> getFestivalAd();

    /*******************************
     * 获得用户详情
     *******************************/
    @GET("api/user/getUser")
    Observable<UserDetailBean> getUserDetail();

    /*******************************
     * 检查版本更新
     *******************************/
    @GET("api/app/checkVersion")
    Observable<CheckVersionData> getCheckVersion();

    /*******************************
     * 微信配置
     *******************************/
    @GET("api/app/getWxConfig")
    Observable<WxCfgBean> getWxConfig();

    /*******************************
     * 用户在线课状态
     *******************************/
    @GET("api/user/getOnlineStatus")
    Observable<OnlineStatusBean> getOnlineStatus();

    /*******************************
     * 下载资源（完整地址）
     *******************************/
    @GET
    Observable<ResponseBody> getResource(@Url String url);
}
