package com.zalsavio.client.ui.my;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.OnlineTransBean;
import com.zalsavio.client.module.message.UserMessageBean;
import com.zalsavio.client.module.user.TestPlanUserInfo;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.module.user.UserInfo;
import com.zalsavio.client.module.user.UserMessageData;
import com.zalsavio.client.module.user.UserRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 个人信息接口
 */
public interface MeService {

    /*******************************
     * 更新昵称
     * @param nickName 昵称
     *******************************/
    @POST("api/user/updateImageAndNikeName")
    Observable<BaseData> updateNickName(@Query("nikeName") String nickName);

    /*******************************
     * 获得用户详情
     *******************************/
    @GET("api/user/getUser")
    Observable<UserDetailBean> getUser();

    /*******************************
     * 获取首页消息红点
     *******************************/
    @GET("api/user/getPushHomeWork")
    Observable<UserMessageBean> getPushHomeWork();

    /*******************************
     * 查看消息
     *******************************/
    @GET("api/user/getPushMessage")
    Observable<UserMessageData> getPushMessage(@Query("perPage") int perPage, @Query("page") int page, @Query("type") int type, @Query("parentType") int parentType);

    /*******************************
     * 退出登录
     *******************************/
    @GET("api/user/logoutUser")
    Observable<BaseData> logout();

    /*******************************
     * 修改用户性别
     *******************************/
    @GET("api/user/updateUserSex")
    Observable<UserInfo> updateUserSex(@Query("sex") int sex);

    /*******************************
     * 获取首页消息红点
     *******************************/
    @GET("api/user/getPushHomeWork")
    Observable<UserMessageBean> getPushHomeWorkIndexed();

    /*******************************
     * 我的作业列表
     *******************************/
    @GET("api/videoUserWork/userList")
    Observable<UserRecordBean> getUserWorkList(@Query("size") int size, @Query("page") int page);

    /*******************************
     * 删除我的作业
     *******************************/
    @GET("api/videoUserWork/del/{id}")
    Observable<BaseData> deleteUserWork(@Path("id") int id);

    /********************************
     * 更换头像
     *******************************/
    @Multipart
    @POST("api/user/updateImageAndNikeName")
    Observable<UserInfo> uploadUserAvatar(@Part List<MultipartBody.Part> partList);

    /*******************************
     * 标记消息已读状态
     *
     * @param ids 已读消息id数组
     *******************************/
    @POST("api/user/readMessage")
    Observable<BaseData> markMessagesRead(@Body int[] ids);

    /*******************************
     * 获取用户学习计划信息
     *******************************/
    @GET("api/userInformation/getUserInfo")
    Observable<TestPlanUserInfo> getUserInfo();

    /*******************************
     * 修改用户学习计划信息
     *******************************/
    @POST("api/userInformation/save")
    Observable<BaseData> saveUserInformation(@Body TestPlanUserInfo.DataBean userInfo);

    /*******************************
     * 在线翻译
     * @param content 翻译内容
     *******************************/
    @POST("api/knowledgeWord/KorTrans")
    Observable<OnlineTransBean> translateKorean(@Query("content") String content, @Query("type") int type);

}
