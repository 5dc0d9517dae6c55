/*
 * Wraps each DrawProcessService endpoint in a static call that returns an Observable ready to
 * subscribe to. Every method builds the service from the Retrofit client for HttpUrl.BaseURL.BASE,
 * calls one endpoint with its arguments, and applies RxSchedulers.ioMain. The presenters subscribe
 * to these results with no scheduling of their own, so the threads that transformer sets are the
 * ones their view callbacks run on.
 */
package com.zalsavio.client.ui.process;

import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.module.follow.DrawTypeBean;
import com.zalsavio.client.module.follow.FollowStepBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

/**
 * Description: 绘画过程ApiFactory
 */
public class DrawProcessApiFactory {

    /**
     * Description: 老师视频 - 绘画过程
     */
    public static Observable<TeacherVideoBean> getTeacherVideos(String subject, int pageSize, int pageNum) {
        // The service is created again on every call rather than held in a field, so each request
        // uses whatever client getRetrofit returns at that moment.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE)
                .create(DrawProcessService.class)
                .queryTeacherVideos(subject, pageSize, pageNum)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Description: 跟随绘画
     */
    public static Observable<FollowDrawBean> getFollowDraws(int pageSize, int pageNum) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE)
                .create(DrawProcessService.class)
                .queryFollowDraws(pageSize, pageNum)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Description: 根据id查询当前跟随绘画的步骤
     */
    public static Observable<FollowStepBean> getFollowStep(int id) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE)
                .create(DrawProcessService.class)
                .queryStepById(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Description: 记录学习记录
     */
    public static Observable<BaseData> postLearnLog(int courseId, int type, int lessonId) {
        // The three ids go out as query parameters of a GET, in the order courseId, type,
        // lessonId.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE)
                .create(DrawProcessService.class)
                .recordLearnLog(courseId, type, lessonId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Description: 获取绘画分类
     */
    public static Observable<DrawTypeBean> getDrawTypes() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE)
                .create(DrawProcessService.class)
                .queryDrawTypes()
                .compose(RxSchedulers.ioMain());
    }
}
