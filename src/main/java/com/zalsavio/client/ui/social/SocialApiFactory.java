/*
 * Static entry points for the social screens' network calls. Every method follows the same chain.
 * It asks ApiClient for the Retrofit instance at HttpUrl.BaseURL.url, creates a SocialService
 * proxy and calls one endpoint with its arguments. It then applies the shared
 * RxSchedulers.ioMain() transformer. The class keeps no state, and each returned Observable does
 * its request only once a caller subscribes.
 */
package com.zalsavio.client.ui.social;

import com.client.ytkorean.library_base.net.ApiClient;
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
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

public class SocialApiFactory {

    /**
     * Arguments go to getCommentList in the order received: workId, then pageSize, then pageNum.
     */
    public static Observable<SocialCommentListBean> getCommentList(int workId, int pageSize, int pageNum)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .getCommentList(workId,pageSize,pageNum)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Deletes a work through the service's deleteWorkById call and emits the BaseData reply.
     */
    public static Observable<BaseData> deleteSocial(int id)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .deleteWorkById(id)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Passes workId and commentId to the service's deleteComment call and emits the BaseData it
     * returns.
     */
    public static Observable<BaseData> deleteComment(int workId, int commentId)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .deleteComment(workId,commentId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The arguments reach getDailyClocks in the order pageSize, then pageNum.
     */
    public static Observable<StudentDailyClockBean> getDailyClocks(int pageNum, int pageSize)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .getDailyClocks(pageSize,pageNum)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Despite the name, this pages through the service's getDrafts endpoint, passing pageSize then
     * pageNum, and emits a SocialNestListBean.
     */
    public static Observable<SocialNestListBean> getNestedList(int pageSize, int pageNum)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .getDrafts(pageSize,pageNum)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Passes pageSize and pageNum to the service's getSocialList call and emits a SocialListBean.
     */
    public static Observable<SocialListBean> getSocialList(int pageSize, int pageNum)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .getSocialList(pageSize,pageNum)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Sends courseId and type through the service's logUserLearn call.
     */
    public static Observable<BaseData> logUserLearn(int courseId, int type)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .logUserLearn(courseId,type)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * type, content and destId are forwarded unchanged to postComment; the reply is a
     * PostCommentBean.
     */
    public static Observable<PostCommentBean> postComment(int type, String content, int destId)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .postComment(type,content,destId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Calls the service's likeWork endpoint; collectSocial below returns the same result type but
     * calls updateLike instead.
     */
    public static Observable<CollectAndLikeResult> collectAndLike(int workId, int likeType)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .likeWork(workId,likeType)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Fetches one work's detail through getWorkDetail.
     */
    public static Observable<SocialDetailBean> getSocialDetail(int workId)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .getWorkDetail(workId)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Sends the prepared PostSocialBody as-is to insertWork and emits PostSocialSuccessBean.
     */
    public static Observable<PostSocialSuccessBean> postSocial(PostSocialBody body)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .insertWork(body)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * Takes no arguments and calls getStudentTotal, emitting a ClockPeopleBean.
     */
    public static Observable<ClockPeopleBean> getClockPeople()
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .getStudentTotal()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same arguments as collectAndLike, but routed to the service's updateLike endpoint.
     */
    public static Observable<CollectAndLikeResult> collectSocial(int workId,int likeType)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .updateLike(workId, likeType)
                .compose(RxSchedulers.ioMain());
    }
    /**
     * clockTime is a long and is passed with parentId to getStudentClockPictures.
     */
    public static Observable<StudentClockMoreBean> getClockMore(int parentId, long clockTime)
    {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .getStudentClockPictures(parentId, clockTime)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Calls checkUploaded with no arguments and emits the CheckClockBean it returns.
     */
    public static Observable<CheckClockBean> getCheckClock() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .checkUploaded()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Sends the UploadPictureBody unchanged to addClockWork and emits a SingleClockBean.
     */
    public static Observable<SingleClockBean> uploadClockPicture(UploadPictureBody pictureBody) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .addClockWork(pictureBody)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Deletes through deleteClockWork, a different endpoint from the deleteWorkById call used by
     * deleteSocial.
     */
    public static Observable<BaseData> deleteClock(int workId) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.url)
                .create(SocialService.class)
                .deleteClockWork(workId)
                .compose(RxSchedulers.ioMain());

    }
}
