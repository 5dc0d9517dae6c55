/*
 * Declares the Retrofit HTTP endpoints for the social feature: works, comments, likes, drafts and
 * student clock entries. Each method returns an RxJava Observable of the parsed reply bean, and
 * callers subscribe to run the request. @Query arguments are appended to the URL and @Body
 * arguments are serialized into the request body. The Observable return types need an RxJava call
 * adapter on the Retrofit instance.
 */
package com.zalsavio.client.ui.social;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.netBody.PostSocialBody;
import com.zalsavio.client.module.netBody.UploadPictureBody;
import com.zalsavio.client.module.social.CheckClockBean;
import com.zalsavio.client.module.social.ClockPeopleBean;
import com.zalsavio.client.module.social.PostCommentBean;
import com.zalsavio.client.module.social.PostSocialSuccessBean;
import com.zalsavio.client.module.social.SingleClockBean;
import com.zalsavio.client.module.social.SocialCommentListBean;
import com.zalsavio.client.module.social.SocialDetailBean;
import com.zalsavio.client.module.social.SocialListBean;
import com.zalsavio.client.module.social.SocialNestListBean;
import com.zalsavio.client.module.social.StudentClockMoreBean;
import com.zalsavio.client.module.social.StudentDailyClockBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SocialService {

    /**
     * The whole PostSocialBody is sent as the request body; no query parameters are added.
     */
    @POST("api/find/insertWorks")
    Observable<PostSocialSuccessBean> insertWork(@Body PostSocialBody postSocialBody);

    /**
     * The key here is workId, while getWorkDetail, getSocialList's siblings and deleteWorkById use
     * worksId; keys are sent exactly as written, so they must match what each endpoint expects.
     */
    @GET("api/videoComment/list")
    Observable<SocialCommentListBean> getCommentList(@Query("workId") int workId,
                                                     @Query("size") int size,
                                                     @Query("page") int page);

    @GET("api/videoComment/delCommentById")
    Observable<BaseData> deleteComment(@Query("workId") int workId,
                                       @Query("commentId") int commentId);

    /**
     * The comment text travels as a query parameter of a GET, so Retrofit URL-encodes content into
     * the URL rather than a body.
     */
    @GET("api/videoComment/comment")
    Observable<PostCommentBean> postComment(@Query("type") int type,
                                            @Query("content") String content,
                                            @Query("fid") int fid);

    /**
     * One of two like endpoints: this one sends workId, while updateLike sends worksId to a
     * different path.
     */
    @POST("api/explain/likeWork")
    Observable<CollectAndLikeResult> likeWork(@Query("workId") int workId,
                                              @Query("type") int type);

    @GET("api/find/queryWorksById")
    Observable<SocialDetailBean> getWorkDetail(@Query("worksId") int worksId);

    @GET("api/find/queryList")
    Observable<SocialListBean> getSocialList(@Query("pageSize") int pageSize,
                                             @Query("pageNum") int pageNum);

    @GET("api/find/queryDraft")
    Observable<SocialNestListBean> getDrafts(@Query("pageSize") int pageSize,
                                             @Query("pageNum") int pageNum);

    @POST("api/teacherWork/updateLikeById")
    Observable<CollectAndLikeResult> updateLike(@Query("worksId") int worksId,
                                                @Query("type") int type);

    /**
     * Deletion is a GET with worksId as the only parameter.
     */
    @GET("api/find/delWork")
    Observable<BaseData> deleteWorkById(@Query("worksId") int worksId);

    @GET("api/studentwork/queryStuTotal")
    Observable<ClockPeopleBean> getStudentTotal();

    @GET("api/studentwork/queryDateTotal")
    Observable<StudentDailyClockBean> getDailyClocks(@Query("pageSize") int pageSize,
                                                     @Query("pageNum") int pageNum);

    @POST("api/studentwork/addStuWorks")
    Observable<SingleClockBean> addClockWork(@Body UploadPictureBody uploadPictureBody);

    /**
     * Although a POST, this sends id as a query parameter and has no body.
     */
    @POST("api/studentwork/deleteStuWorks")
    Observable<BaseData> deleteClockWork(@Query("id") int id);

    @GET("api/studentwork/queryIsUpLoad")
    Observable<CheckClockBean> checkUploaded();

    /**
     * time is sent as a long query value; this interface does not fix its unit.
     */
    @GET("api/studentwork/queryStuPictureList")
    Observable<StudentClockMoreBean> getStudentClockPictures(@Query("parentId") int parentId,
                                                             @Query("time") long time);

    @GET("api/userlearn/userLearnLog")
    Observable<BaseData> logUserLearn(@Query("courseId") int courseId,
                                      @Query("type") int type);

}
