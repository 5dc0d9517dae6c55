/*
 * Declares the Retrofit endpoints behind the recommend screens. Each is a GET whose path is
 * relative to the base URL of the Retrofit instance it is created from. Arguments become query
 * parameters named by their @Query annotations, and each reply is parsed into the named bean type
 * and delivered as an Observable. RecommendApiFactory is the shown caller and creates this service
 * against HttpUrl.BaseURL.BASE_URL.
 */
package com.zalsavio.client.ui.recommend;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.HomeBannerBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.module.recommend.HomePicturesBean;
import com.zalsavio.client.module.recommend.HomeVideoDetailBean;
import com.zalsavio.client.module.recommend.OnlinePathBean;
import com.zalsavio.client.module.recommend.OnlineStatusBean;
import com.zalsavio.client.module.recommend.SingleTeacherVideoBean;
import com.zalsavio.client.module.recommend.StudentWorksBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.recommend.TeacherWorkBean;
import com.zalsavio.client.module.recommend.TrialClassData;
import com.zalsavio.client.module.recommend.UserStudyBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RecommendService {

    /**
     * A path without a leading slash resolves against the base URL's path, so it keeps any path
     * segment the base URL ends with.
     */
    @GET("api/homePage/homePage")
    Observable<HomeBannerBean> getHomeBanner();

    /**
     * Both parameters are primitive ints, so both are always sent and neither can be left out.
     */
    @GET("api/microlesson/queryList")
    Observable<TeacherVideoBean> getMicroLessons(@Query("pageSize") int pageSize,
                                                 @Query("pageNum") int pageNum);

    @GET("api/teacherWork/queryList")
    Observable<TeacherVideoBean> getTeacherWorkList(@Query("pageSize") int pageSize,
                                                    @Query("pageNum") int pageNum);
    @GET("api/novicecourse/queryIntroductoryCourse")
    Observable<HomeNewClassBean> getIntroductoryCourses();

    @GET("api/teacherWork/microChapterLog")
    Observable<BaseData> logMicroChapter(@Query("courseId") int courseId,
                                         @Query("lessonId") int lessonId);

    @GET("api/microlesson/queryLessonLog")
    Observable<SingleTeacherVideoBean> getLessonLog();

    @GET("api/livelesson/queryLiveLesson")
    Observable<OnlineStatusBean> getLiveLessons();

    @GET("api/teacherWork/queryStuPictures")
    Observable<StudentWorksBean> getStudentWorks();

    @GET("api/teacherWork/queryClassLesson")
    Observable<TeacherVideoBean> getClassLessons();

    @GET("api/homePage/trialClass")
    Observable<TrialClassData> getTrialClass();

    @GET("api/homePage/userStudyPlan")
    Observable<UserStudyBean> getUserStudyPlan();

    @GET("api/homePage/queryBannerList")
    Observable<BannerListBean> getBannerList(@Query("type") int type);

    @GET("api/livelesson/queryLiveLessonById")
    Observable<OnlinePathBean> getLiveLessonById(@Query("id") int id);

    @GET("api/teacherWork/queryPictureList")
    Observable<TeacherWorkBean> getPictureList(@Query("pageSize") int pageSize,
                                               @Query("pageNum") int pageNum);

    @GET("api/teacherWork/queryWorksById")
    Observable<HomeVideoDetailBean> getWorksById(@Query("type") int type,@Query("worksId") int worksId);

    /**
     * URL paths are case-sensitive, so this segment's capital P must be kept as written.
     */
    @GET("api/PictureTutorial/queryTutorial")
    Observable<HomePicturesBean> getPictureTutorial();

    @GET("api/teacherWork/findRandomWorks")
    Observable<TeacherVideoBean> getRandomWorks();

    @GET("api/followPaint/queryHomeShow")
    Observable<FollowDrawBean> getFollowDrawHome();

    /**
     * A GET carrying only the id query parameter, the same name and path prefix getLiveLessonById
     * uses.
     */
    @GET("api/livelesson/saveReserve")
    Observable<BaseData> reserveLesson(@Query("id") int id);
}
