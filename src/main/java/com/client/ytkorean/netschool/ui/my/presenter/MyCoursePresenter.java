/*
 * Turns each my-courses request into one view callback. Every load subscribes to a request from
 * MyCourseApiFactory through the shared load helper, which picks between the success and error
 * callback the caller passed. The public methods are independent, so the page may call them in any
 * order or together.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.BaseBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.MyCourseContract;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Loads the parts of the my-courses page and cancels 1v1 lessons. Only a msg of exactly
 * "success" passes an answer on; any other msg, or a failed request's message, goes to the error
 * callback of that part.
 */
public class MyCoursePresenter extends BasePresenter<MyCourseContract.View> implements MyCourseContract.Presenter {

    public MyCoursePresenter(MyCourseContract.View view) {
        super(view);
    }

    /**
     * Example: a reply with msg "fail" calls onError("fail"); a reply with null msg also fails the
     * equals test and calls onError(null); an exception calls onError with its message, which can
     * be null.
     */
    private <T extends BaseBean> void load(Observable<T> request, Consumer<T> onSuccess, Consumer<String> onError) {
        addDisposable(request.subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                onSuccess.accept(bean);
            } else {
                onError.accept(bean.getMsg());
            }
        }, throwable -> onError.accept(throwable.getMessage())));
    }

    public void loadStudyInfo() {
        load(MyCourseApiFactory.getStudyInfo(), view::showStudyInfo, view::onMessageError);
    }

    /**
     * Class courses alone report failure through onRequestFailed; the other loads share
     * onMessageError.
     */
    public void loadMyCourses() {
        load(MyCourseApiFactory.getMyCourses(), view::showMyCourses, view::onRequestFailed);
    }

    public void loadRecommendCourses() {
        load(MyCourseApiFactory.getRecommendCourses(), view::showRecommendCourses, view::onMessageError);
    }

    public void loadOneByOneCourses() {
        load(MyCourseApiFactory.getOneByOneCourses(), view::showOneByOneCourses, view::onMessageError);
    }

    public void loadNotPayOrderCount() {
        load(MyCourseApiFactory.getNotPayOrderCount(), view::showRedPoint, view::onMessageError);
    }

    public void cancelOneByOneCourse(int lessonId) {
        load(MyCourseApiFactory.cancelOneByOneCourse(lessonId), bean -> view.onCancelSuccess(), view::onErrorMessage);
    }
}
