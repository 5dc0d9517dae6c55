/*
 * Fetches each of the four feed sections through RecommendApiFactory and sends the result back to
 * the view. Every load method works the same way: the subscription is registered with
 * addDisposable, and a response whose msg equals "success" goes to the matching show method. Any
 * other msg goes to showError, and a stream error passes the throwable's message to showError. The
 * methods do not depend on each other; the fragment decides their order.
 */
package com.zalsavio.client.ui.recommend.debutante;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.recommend.RecommendApiFactory;

public class DebutantePresenter extends BasePresenter<DebutanteConstract.View> implements DebutanteConstract.Presenter {

    public DebutantePresenter(DebutanteConstract.View view) {
        super(view);
    }

    /**
     * 猜你喜欢
     */
    public void loadBannerList(int type) {
        // type is passed unchanged to getBannerList; the fragment always passes 3.
        addDisposable(RecommendApiFactory.getBannerList(type)
                .subscribe(response -> {
                    // The match is exact and case-sensitive, and a null msg counts as failure,
                    // reaching showError as null.
                    if ("success".equals(response.getMsg())) {
                        mView.showBannerList(response);
                    } else {
                        mView.showError(response.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }
    /**
     * 新手必修
     */
    public void loadNewClasses() {
        addDisposable(RecommendApiFactory.getIntroductoryCourses()
                .subscribe(response -> {
                    if ("success".equals(response.getMsg())) {
                        mView.showNewClasses(response);
                    } else {
                        mView.showError(response.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }

    /**
     * 体验学习
     */
    public void loadTrialClasses() {
        addDisposable(RecommendApiFactory.getTrialClass()
                .subscribe(response -> {
                    if ("success".equals(response.getMsg())) {
                        mView.showTrialClasses(response);
                    } else {
                        mView.showError(response.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }

    /**
     * 学员作品
     */
    public void loadStudentWorks() {
        addDisposable(RecommendApiFactory.getStudentWorks()
                .subscribe(response -> {
                    if ("success".equals(response.getMsg())) {
                        mView.showStudentWorks(response);
                    } else {
                        mView.showError(response.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage())));
    }
}
