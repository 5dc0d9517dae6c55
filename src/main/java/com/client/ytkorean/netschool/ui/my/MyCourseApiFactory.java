/*
 * Static entry points for the net-school requests. Each one builds the Retrofit service for the
 * base URL and wraps its Observable, so the network call runs on the io scheduler. Results and
 * errors alike reach subscribers on the Android main thread. Nothing runs until a caller
 * subscribes; the caller owns the returned subscription and must dispose it, as ContractsActivity
 * does in onDestroy.
 */
package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.netschool.module.BaseBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: 网课 - 我的课程ApiFactory. Each request runs off the main thread and answers on it.
 */
public class MyCourseApiFactory {

    /**
     * Creates a new service proxy per request; no instance is held here.
     */
    private static MyCourseService service() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.BASE_URL).create(MyCourseService.class);
    }

    private static <T> Observable<T> ioMain(Observable<T> request) {
        // subscribeOn puts the request on io, and observeOn moves only the downstream callbacks,
        // so UI code may run inside them.
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JudgeUserContractsBean> judgeUserContracts() {
        return ioMain(service().judgeUserContracts());
    }

    public static Observable<BaseBean> signContract() {
        return ioMain(service().signContract());
    }

    public static Observable<StudyInfoBean> getStudyInfo() {
        return ioMain(service().getStudyInfo());
    }

    public static Observable<MyCourseBean> getMyCourses() {
        return ioMain(service().getMyCourses());
    }

    public static Observable<OneByOneCourseBean> getOneByOneCourses() {
        return ioMain(service().getOneByOneCourses());
    }

    public static Observable<BaseBean> cancelOneByOneCourse(int lessonId) {
        // Sends lessonId as a form field; the answer is only the envelope.
        return ioMain(service().cancelOneByOneCourse(lessonId));
    }

    public static Observable<CourseRecommendBean> getRecommendCourses() {
        return ioMain(service().getRecommendCourses());
    }

    public static Observable<NotPayOrderCountBean> getNotPayOrderCount() {
        return ioMain(service().getNotPayOrderCount());
    }
}
