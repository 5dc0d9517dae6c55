package com.zalsavio.client.ui.process;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.module.follow.DrawTypeBean;
import com.zalsavio.client.module.follow.FollowStepBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description: 绘画过程相关接口
 */
public interface DrawProcessService {

    /**
     * Description: 老师视频 - 绘画过程
     */
    @GET("api/teacherWork/queryListBySbu")
    Observable<TeacherVideoBean> queryTeacherVideos(@Query("subject") String subject,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageNum") int pageNum);

    /**
     * Description: 跟随绘画
     */
    @GET("api/followPaint/queryFollowPaint")
    Observable<FollowDrawBean> queryFollowDraws(@Query("pageSize") int pageSize,
                                                @Query("pageNum") int pageNum);

    /**
     * Description: 根据id获取当前绘画的基本信息和步骤
     */
    @GET("api/followPaint/queryPaintById")
    Observable<FollowStepBean> queryStepById(@Query("id") int id);

    /**
     * Description: 记录学习记录
     */
    @GET("api/followPaint/paintLearnLog")
    Observable<BaseData> recordLearnLog(@Query("courseId") int courseId,
                                        @Query("type") int type,
                                        @Query("lessonId") int lessonId);

    /**
     * Description: 获取绘画分类
     */
    @GET("api/teacherWork/queryTypeList")
    Observable<DrawTypeBean> queryDrawTypes();
}
