/*
 * Exposes each drawing-module endpoint as a static call that returns an RxJava Observable. Every
 * method gets a Retrofit instance for HttpUrl.BaseURL.baseUrl from ApiClient, creates a
 * DrawingService proxy from it, calls the matching interface method, and applies the
 * RxSchedulers.ioMain() transformer. Nothing is stored between calls, so the methods can be called
 * in any order. With Retrofit's RxJava adapter, the HTTP request is made only when the returned
 * Observable is subscribed, and again on each new subscription.
 */
package com.zalsavio.client.ui.drawing;

import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.CourseListBean;
import com.zalsavio.client.module.drawing.CutKeyBean;
import com.zalsavio.client.module.drawing.CutKeyListBean;
import com.zalsavio.client.module.drawing.MyWorksBean;
import com.zalsavio.client.module.drawing.UserWorksBean;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

public class DrawingApiFactory {

    /**
     * 课程列表
     */
    public static Observable<CourseListBean> getCourseList() {
        // Results and errors both arrive through the composed Observable, so callers handle
        // failures in onError rather than by catching exceptions here.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getCourseList()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 根据 id 查询热词
     */
    public static Observable<CutKeyBean> getCutKeyById(int id) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getHotKeyById(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 按类型获取视频讲解
     */
    public static Observable<VideoMenuBean> getVideoMenu(int type) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getExplainVideo(type)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 添加收藏
     */
    public static Observable<CollectAndLikeResult> addCollect(int id) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .addCollect(id)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 作品列表（分页）
     */
    public static Observable<MyWorksBean> getMyWorks(int page, int size) {
        // Factory names differ from the service methods they call, for example getMyWorks calls
        // getHomeWorks and getCollectedPictures calls getKnCollectList, so trace endpoints by the
        // service name.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getHomeWorks(page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 讲解详情
     */
    public static Observable<VideoStudyDetailBean> getVideoStudyDetail(int fid, int type) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getExplainDetail(fid, type)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 收藏列表（分页）
     */
    public static Observable<PicturesMenuBean> getCollectedPictures(int page, int size) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getKnCollectList(page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 按描述分页查询热词列表
     */
    public static Observable<CutKeyListBean> getCutKeyListByDesc(String desc, int pageNum, int pageSize) {
        // Parameters arrive as (pageNum, pageSize), but DrawingService declares (pageSize,
        // pageNum), so the call swaps them. getCutKeyListByDesc("x", 2, 20) sends pageSize=20 and
        // pageNum=2. Keep this order when editing either signature: both are int, so a mismatch
        // still compiles.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getHotKeyList(desc, pageSize, pageNum)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 按类型分页查询热词列表
     */
    public static Observable<CutKeyListBean> getCutKeyListByType(String type, int pageNum, int pageSize) {
        // This call makes the same swap as the description query: the type string goes first, then
        // pageSize, then pageNum.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getHotKeyListByType(type, pageSize, pageNum)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 按等级分页获取图文讲解
     */
    public static Observable<PicturesMenuBean> getPicturesMenu(int level, int page, int size) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getExplainImageText(level, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 用户作品列表
     */
    public static Observable<UserWorksBean> getUserWorks(int fid, int type, int page, int size) {
        // All four ints are forwarded in the order the service declares them: fid, type, page,
        // size.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.baseUrl).create(DrawingService.class)
                .getJobs(fid, type, page, size)
                .compose(RxSchedulers.ioMain());
    }
}
