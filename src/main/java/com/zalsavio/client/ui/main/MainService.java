/*
 * Declares the Retrofit endpoints behind the tab host's requests, all relative to the Retrofit
 * base URL and each returning an Observable of its reply type. The GET calls take their inputs as
 * query parameters. The POST calls for actions, channel sale and events also send theirs as query
 * parameters, while the WeChat template is the only one sent as a request body. Under Retrofit's
 * rules a null String query value, such as a null channelId, is left out of the URL.
 */
package com.zalsavio.client.ui.main;

import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.client.ytkorean.library_base.module.IdolBean;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.main.GetSingleWindowBean;
import com.zalsavio.client.module.main.GetWindowBean;
import com.zalsavio.client.module.netBody.WxTemplateBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 首页接口
 */
public interface MainService {

    /**
     * Takes no parameters; the reply is parsed into the library's IdolBean.
     */
    @GET("api/user/getIdols")
    Observable<IdolBean> getIdols();

    /*******************************
     * 启动广告
     * @param type 广告位
     *******************************/
    @GET("api/window/getSingleWindow")
    Observable<GetSingleWindowBean> getSingleWindow(@Query("type") int type);

    /*******************************
     * 首页弹窗广告
     *******************************/
    @GET("api/window/getWindow")
    Observable<GetWindowBean> getWindow();

    /*******************************
     * 上报用户行为（0 首次打开，1 首次返回）
     *******************************/
    @POST("api/userAction/save")
    Observable<BaseData> saveUserAction(@Query("type") int type);

    /*******************************
     * 上报微信订阅消息
     *******************************/
    @POST("api/wx/templateMessage")
    Observable<BaseData> postWxTemplate(@Body WxTemplateBody body);

    /*******************************
     * 保存安装渠道
     *******************************/
    @POST("api/channel/saveChannelSell")
    Observable<BaseData> submitChannelSell(@Query("channelId") String channelId, @Query("sellId") String sellId);

    /*******************************
     * 按设备标识查找渠道
     *******************************/
    @GET("api/channel/getChannelByUuid")
    Observable<ChannelBaseBean> getChannelInfo(@Query("uuid") String uuid);

    /*******************************
     * 上报自定义事件
     *******************************/
    @POST("api/event/report")
    Observable<BaseData> reportEvent(@Query("eventName") String eventName);
}
