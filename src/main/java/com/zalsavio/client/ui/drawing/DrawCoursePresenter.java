/*
 * Wraps each of the drawing tab's RecommendApiFactory requests in a subscription whose callbacks
 * call one view method, and registers every subscription with addDisposable. Each result is routed
 * only by comparing its msg with "success". The two nested consumers apply the same routing to a
 * drawing-index result, reaching the view through a presenter field that whoever uses them must
 * set.
 */
package com.zalsavio.client.ui.drawing;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.drawing.DrawingIndexBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.ui.recommend.RecommendApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Issues the drawing tab's requests. A msg other than exactly "success", and any thrown error,
 * goes to showError (the new-class header's to showLoadError). The fragment uses showError to
 * move on to the next section.
 */
public class DrawCoursePresenter extends BasePresenter<DrawCourseConstract.View>
        implements DrawCourseConstract.Presenter {

    public DrawCoursePresenter(DrawCourseConstract.View view) {
        super(view);
    }

    /**
     * First grid section. On success the fragment sets pageType to -2.
     */
    public void loadFollowDraw() {
        Disposable disposable = RecommendApiFactory.getFollowDrawHome()
                .subscribe(followDrawBean -> {
                    if ("success".equals(followDrawBean.getMsg())) {
                        mView.showFollowDraw(followDrawBean);
                    } else {
                        mView.showError(followDrawBean.getMsg());
                    }
                }, (e) -> mView.showError(e.getMessage()));
        addDisposable(disposable);
    }

    public void loadNewClass() {
        // Its failures go to showLoadError, so they leave the fragment's section chain alone.
        Disposable disposable = RecommendApiFactory.getIntroductoryCourses().subscribe(new Consumer<HomeNewClassBean>() {
            @Override
            public void accept(HomeNewClassBean homeNewClassBean) {
                if ("success".equals(homeNewClassBean.getMsg())) {
                    mView.showNewClass(homeNewClassBean);
                } else {
                    mView.showLoadError(homeNewClassBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                mView.showLoadError(e.getMessage());
            }
        });
        addDisposable(disposable);
    }

    /**
     * Middle section. On success the fragment sets pageType to 0, so the next load-more asks for
     * banners.
     */
    public void loadTeacherVideos() {
        Disposable disposable = RecommendApiFactory.getClassLessons()
                .subscribe(teacherVideoBean -> {
                    if ("success".equals(teacherVideoBean.getMsg())) {
                        mView.showTeacherVideos(teacherVideoBean);
                    } else {
                        mView.showError(teacherVideoBean.getMsg());
                    }
                }, e -> mView.showError(e.getMessage()));
        addDisposable(disposable);
    }

    /**
     * type goes straight to getBannerList; the fragment passes 5 from both of its call sites.
     */
    public void loadBanners(int type) {
        Disposable disposable = RecommendApiFactory.getBannerList(type)
                .subscribe(bannerListBean -> {
                    if ("success".equals(bannerListBean.getMsg())) {
                        mView.showBanners(bannerListBean);
                    } else {
                        mView.showError(bannerListBean.getMsg());
                    }
                }, (e) -> mView.showError(e.getMessage()));
        addDisposable(disposable);
    }

    public static class IndexResultConsumer implements Consumer<DrawingIndexBean> {
        /**
         * Must be assigned before accept runs, because accept dereferences presenter.mView.
         */
        public DrawCoursePresenter presenter;

        @Override
        public void accept(DrawingIndexBean drawingIndexBean) {
            if ("success".equals(drawingIndexBean.getMsg())) {
                // In the fragment, showDrawingIndex has an empty body; any other msg goes to
                // showLoadError, so the section chain is never touched.
                presenter.mView.showDrawingIndex(drawingIndexBean);
            } else {
                presenter.mView.showLoadError(drawingIndexBean.getMsg());
            }
        }
    }

    public static class IndexErrorConsumer implements Consumer<Throwable> {
        /**
         * Same requirement as in IndexResultConsumer: presenter must be assigned before any error
         * arrives.
         */
        public DrawCoursePresenter presenter;

        @Override
        public void accept(Throwable e) {
            presenter.mView.showLoadError(e.getMessage());
        }
    }
}
