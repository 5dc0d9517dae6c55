/*
 * Static wrappers for the user-profile endpoints. Each method follows the same steps: get the
 * Retrofit instance for the base URL, create a MeService proxy, call the matching endpoint, and
 * compose the shared ioMain transformer. No state is kept between calls. The request is only sent
 * when a caller subscribes to the returned Observable. Most methods pass their arguments through
 * unchanged. uploadUserAvatar is the only one that first turns its argument into multipart parts.
 */
package com.zalsavio.client.ui.my;

import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.OnlineTransBean;
import com.zalsavio.client.module.message.UserMessageBean;
import com.zalsavio.client.module.user.TestPlanUserInfo;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.module.user.UserInfo;
import com.zalsavio.client.module.user.UserMessageData;
import com.zalsavio.client.module.user.UserRecordBean;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MeApiFactory {

    /**
     * 更新昵称
     **/
    public static Observable<BaseData> updateNickName(String nickName) {
        // The nickname travels as the query parameter "nikeName" on the same path that the avatar
        // upload posts to.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .updateNickName(nickName)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获得用户详情
     */
    public static Observable<UserDetailBean> getUser() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .getUser()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取首页消息红点
     */
    public static Observable<UserMessageBean> getPushHomeWork() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .getPushHomeWork()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 退出登录
     */
    public static Observable<BaseData> logout() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .logout()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 查看消息
     */
    public static Observable<UserMessageData> getPushMessage(int perPage, int page, int type, int parentType) {
        // All four ints go out as query parameters of the same names, so paging and message
        // filtering are done by the server.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .getPushMessage(perPage, page, type, parentType)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 修改用户性别
     **/
    public static Observable<UserInfo> updateUserSex(int sex) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .updateUserSex(sex)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取首页消息红点
     */
    public static Observable<UserMessageBean> getPushHomeWorkIndexed(int index) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .getPushHomeWorkIndexed()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 我的作业列表
     */
    public static Observable<UserRecordBean> getUserWorkList(int size, int page) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .getUserWorkList(size, page)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 删除我的作业
     **/
    public static Observable<BaseData> deleteUserWork(int id) {
        // The id is placed into the del/{id} path segment, and the delete is sent as a GET.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .deleteUserWork(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 更换头像
     **/
    public static Observable<UserInfo> uploadUserAvatar(File file) {
        // The file body is labelled multipart/form-data. OkHttp reads the file's contents when the
        // request is written, not when this object is created.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // A FORM-type builder holds one part named "file", using the file's own name as the
        // filename.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .build();
        // Only the built parts are handed to the @Multipart interface method, which takes them as
        // a list and rebuilds the multipart request itself.
        List<MultipartBody.Part> partList = body.parts();
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .uploadUserAvatar(partList)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 标记消息已读状态
     */
    public static Observable<BaseData> markMessagesRead(int[] ids) {
        // The int array is sent as the POST body through whichever converter the Retrofit instance
        // has.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .markMessagesRead(ids)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取用户学习计划信息
     */
    public static Observable<TestPlanUserInfo> getUserInfo() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .getUserInfo()
                .compose(RxSchedulers.ioMain());

    }

    /**
     * 修改用户学习计划信息
     */
    public static Observable<BaseData> saveUserInformation(TestPlanUserInfo.DataBean body) {
        // The DataBean is posted whole as the request body.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .saveUserInformation(body)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 在线翻译内容
     * @param content 翻译内容
     */
    public static Observable<OnlineTransBean> translateKorean(String content, int type) {
        // Content and type go as query parameters even though this is a POST, so the text to
        // translate is URL-encoded into the request URL.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MeService.class)
                .translateKorean(content, type)
                .compose(RxSchedulers.ioMain());
    }
}
