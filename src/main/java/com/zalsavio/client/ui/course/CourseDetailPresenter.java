/*
 * Sends the course screen's like/collect toggle and loads a video's detail and its chapter list,
 * forwarding each response to the view. Each response is checked by its msg: exactly "success"
 * goes to the matching view callback, and any other msg, or a thrown error, goes to showMessage
 * instead. Only loadVideoDetail shows the loading indicator, while both loads hide it on either
 * outcome.
 */
package com.zalsavio.client.ui.course;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.ui.recommend.RecommendApiFactory;
import com.zalsavio.client.ui.social.SocialApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Presenter for the course detail screen. Every request's subscription is passed to addDisposable
 * along with the presenter's other subscriptions.
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter {

    public CourseDetailPresenter(CourseDetailContract.View view) {
        super(view);
    }

    /**
     * classId and status go unchanged to collectSocial. On success the view gets the whole result
     * object, not just a flag.
     */
    public void toggleLike(int classId, int status) {
        Disposable disposable = SocialApiFactory.collectSocial(classId, status).subscribe(new Consumer<CollectAndLikeResult>() {
            @Override
            public void accept(CollectAndLikeResult collectAndLikeResult) {
                if ("success".equals(collectAndLikeResult.getMsg())) {
                    mView.onLikeResult(collectAndLikeResult);
                } else {
                    mView.showMessage(collectAndLikeResult.getMsg());
                }
            }
        }, e -> mView.showMessage(e.getMessage()));
        addDisposable(disposable);
    }

    /**
     * Makes no request and tells the view at once that loading has finished, so a load-more on
     * this screen fetches nothing.
     */
    public void loadMore() {
        mView.onLoadComplete();
    }

    public void loadVideoDetail(int classId, int userId) {
        // Shown before subscribing. Both callbacks call hideLoading first, so the indicator is
        // dismissed whether the request succeeds, returns another msg or throws.
        mView.showLoading();
        Disposable disposable = RecommendApiFactory.getWorksById(classId, userId)
                .subscribe(homeVideoDetailBean -> {
                    mView.hideLoading();
                    if ("success".equals(homeVideoDetailBean.getMsg())) {
                        mView.onDetailLoaded(homeVideoDetailBean);
                    } else {
                        mView.showMessage(homeVideoDetailBean.getMsg());
                    }
                }, e -> {
                    mView.hideLoading();
                    mView.showMessage(e.getMessage());
                });
        addDisposable(disposable);
    }

    /**
     * Calls hideLoading on both outcomes without calling showLoading first. Success goes to
     * onBaseDataLoaded rather than onDetailLoaded.
     */
    public void loadVideoList(int classId, int userId) {
        Disposable disposable = RecommendApiFactory.logMicroChapter(classId, userId)
                .subscribe(homeVideoDetailBean -> {
                    mView.hideLoading();
                    if ("success".equals(homeVideoDetailBean.getMsg())) {
                        mView.onBaseDataLoaded(homeVideoDetailBean);
                    } else {
                        mView.showMessage(homeVideoDetailBean.getMsg());
                    }
                }, e -> {
                    mView.hideLoading();
                    mView.showMessage(e.getMessage());
                });

        addDisposable(disposable);
    }
}
