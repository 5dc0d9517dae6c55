/*
 * Declares the drawing-module HTTP endpoints for Retrofit. Each method is a GET whose path is
 * resolved against the base URL of the Retrofit instance that creates the proxy, and whose
 * parameters become query-string values. Every call returns an RxJava Observable of the response
 * bean, which DrawingApiFactory wraps with a scheduler transformer before handing it to callers.
 */
package com.zalsavio.client.ui.drawing;

import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.CourseListBean;
import com.zalsavio.client.module.drawing.CutKeyBean;
import com.zalsavio.client.module.drawing.CutKeyListBean;
import com.zalsavio.client.module.drawing.MyWorksBean;
import com.zalsavio.client.module.drawing.UserWorksBean;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.module.video.VideoMenuBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Query names come from the annotations, not from Java parameter order. The hot-key list methods
 * take pageSize before pageNum, while the explain endpoints use page and size. Int parameters are
 * always sent. For the String type and desc parameters, Retrofit leaves out a query value that is
 * null, so the server then receives no such key at all.
 */
public interface DrawingService {

    /**
     * 课程列表
     */
    @GET("api/explain/courseList")
    Observable<CourseListBean> getCourseList();

    /**
     * 根据 id 查询热词
     */
    @GET("api/hotKey/queryHotKeyById")
    Observable<CutKeyBean> getHotKeyById(@Query("id") int id);

    /**
     * 作品列表（分页）
     */
    @GET("api/explain/getHomeWorks")
    Observable<MyWorksBean> getHomeWorks(@Query("page") int page, @Query("size") int size);

    /**
     * 按等级分页获取图文讲解
     */
    @GET("api/explain/explainImageText")
    Observable<PicturesMenuBean> getExplainImageText(@Query("level") int level, @Query("page") int page, @Query("size") int size);

    /**
     * 用户作品列表
     */
    @GET("api/explain/jobs")
    Observable<UserWorksBean> getJobs(@Query("fid") int fid, @Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * 按类型分页查询热词列表
     */
    @GET("api/hotKey/queryHotKeyListByType")
    Observable<CutKeyListBean> getHotKeyListByType(@Query("type") String type, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 添加收藏
     */
    @GET("api/explain/addCollect")
    Observable<CollectAndLikeResult> addCollect(@Query("id") int id);

    /**
     * 收藏列表（分页）
     */
    @GET("api/explain/knCollectList")
    Observable<PicturesMenuBean> getKnCollectList(@Query("page") int page, @Query("size") int size);

    /**
     * 按描述分页查询热词列表
     */
    @GET("api/hotKey/queryHotKeyList")
    Observable<CutKeyListBean> getHotKeyList(@Query("desc") String desc, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 按类型获取视频讲解
     */
    @GET("api/explain/explainVideo")
    Observable<VideoMenuBean> getExplainVideo(@Query("type") int type);

    /**
     * 讲解详情
     */
    @GET("api/explain/explainDetail")
    Observable<VideoStudyDetailBean> getExplainDetail(@Query("fid") int fid, @Query("type") int type);



}
