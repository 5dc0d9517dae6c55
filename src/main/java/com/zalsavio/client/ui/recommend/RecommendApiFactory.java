/*
 * Wraps each RecommendService endpoint as a static call that returns an Observable for a caller to
 * subscribe to. Each method builds the service from the Retrofit instance that ApiClient returns
 * for HttpUrl.BaseURL.BASE_URL. It passes its arguments on unchanged as query parameters and
 * applies the RxSchedulers.ioMain() transformer before returning. No state is kept between calls.
 * A Retrofit Observable is cold, so no request goes out until the caller subscribes, and the
 * caller owns that subscription and its disposal.
 */
package com.zalsavio.client.ui.recommend;

import com.client.ytkorean.library_base.net.ApiClient;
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
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;

import io.reactivex.Observable;

public class RecommendApiFactory {

    /**
     * pageSize and pageNum go out as query parameters of the same names, e.g. (10, 2) adds
     * pageSize=10&pageNum=2. A caller paging through results keeps pageSize fixed and steps
     * pageNum.
     */
    public static Observable<TeacherVideoBean> getMicroLessons(int pageSize, int pageNum) {
        // The service proxy is built again on every call and no instance is kept in a field. The
        // methods in this class share nothing but what ApiClient.getRetrofit returns.
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        // compose applies the shared ioMain transformer to the call's Observable. Every method
        // here ends the same way, so results from any endpoint reach callers under the same
        // threading setup.
        return curriculumService.getMicroLessons(pageSize, pageNum).compose(RxSchedulers.ioMain());
    }

    /**
     * Takes the same paging parameters as getMicroLessons but calls the teacher-work list. Both
     * parse into TeacherVideoBean, so callers can handle them with the same code.
     */
    public static Observable<TeacherVideoBean> getTeacherWorkList(int pageSize, int pageNum) {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getTeacherWorkList(pageSize, pageNum).compose(RxSchedulers.ioMain());
    }

    public static Observable<HomeBannerBean> getHomeBanner() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getHomeBanner().compose(RxSchedulers.ioMain());
    }


    public static Observable<HomeNewClassBean> getIntroductoryCourses() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getIntroductoryCourses().compose(RxSchedulers.ioMain());
    }

    /**
     * Sends courseId and lessonId to the chapter log endpoint. The reply is only the common
     * BaseData wrapper, so there is no payload to read beyond success or failure.
     */
    public static Observable<BaseData> logMicroChapter(int courseId, int lessonId) {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.logMicroChapter(courseId, lessonId).compose(RxSchedulers.ioMain());
    }

    public static Observable<SingleTeacherVideoBean> getLessonLog() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getLessonLog().compose(RxSchedulers.ioMain());
    }

    public static Observable<OnlineStatusBean> getLiveLessons() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getLiveLessons().compose(RxSchedulers.ioMain());
    }

    public static Observable<StudentWorksBean> getStudentWorks() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getStudentWorks().compose(RxSchedulers.ioMain());
    }

    public static Observable<TeacherVideoBean> getClassLessons() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getClassLessons().compose(RxSchedulers.ioMain());
    }

    public static Observable<TrialClassData> getTrialClass() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getTrialClass().compose(RxSchedulers.ioMain());
    }

    public static Observable<UserStudyBean> getUserStudyPlan() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getUserStudyPlan().compose(RxSchedulers.ioMain());
    }


    /**
     * type is sent unchanged as the type query parameter, and its range is not checked here.
     */
    public static Observable<BannerListBean> getBannerList(int type) {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getBannerList(type).compose(RxSchedulers.ioMain());
    }

    /**
     * id is sent as the id query parameter, the same name reserveLesson uses under the same
     * livelesson path.
     */
    public static Observable<OnlinePathBean> getLiveLessonById(int id) {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getLiveLessonById(id).compose(RxSchedulers.ioMain());
    }

    public static Observable<TeacherWorkBean> getPictureList(int pageSize, int pageNum) {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getPictureList(pageSize, pageNum).compose(RxSchedulers.ioMain());
    }

    /**
     * The argument order matches the service: type first, then worksId. Both are int, so swapping
     * them would still compile but would send the wrong values.
     */
    public static Observable<HomeVideoDetailBean> getWorksById(int type, int worksId) {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getWorksById(type, worksId).compose(RxSchedulers.ioMain());
    }
    public static Observable<HomePicturesBean> getPictureTutorial() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getPictureTutorial().compose(RxSchedulers.ioMain());
    }
    public static Observable<TeacherVideoBean> getRandomWorks() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getRandomWorks().compose(RxSchedulers.ioMain());
    }
    public static Observable<FollowDrawBean> getFollowDrawHome() {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.getFollowDrawHome().compose(RxSchedulers.ioMain());
    }
    /**
     * This records a reservation but goes out as a GET like every other call here, with id as its
     * only query parameter.
     */
    public static Observable<BaseData> reserveLesson(int id) {
        RecommendService curriculumService = ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(RecommendService.class);
        return curriculumService.reserveLesson(id).compose(RxSchedulers.ioMain());
    }
}
