/*
 * Fetches each stage of the daily-learn feed through RecommendApiFactory and forwards the result
 * to the matching view callback. Each load method subscribes to the request. A response whose
 * message equals "success" is treated as data. Any other message, null included, goes to
 * showError, and so does a thrown error's message. The subscription is then handed to
 * addDisposable.
 */
package com.zalsavio.client.ui.recommend.dailylearn;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.recommend.RecommendApiFactory;

import io.reactivex.disposables.Disposable;

public class DailyLearnPresenter extends BasePresenter<DailyLearnConstract.View> implements DailyLearnConstract.Presenter {

    public DailyLearnPresenter(DailyLearnConstract.View view) {
        super(view);
    }

    /**
     * 获取banner列表
     */
    public void loadBanner(int type) {
        // The type argument is passed through unchanged, and the fragment always asks for type 4.
        Disposable disposable = RecommendApiFactory.getBannerList(type).subscribe(o -> {
            if ("success".equals(o.getMsg())) {
                view.showBanner(o);
            } else {
                view.showError(o.getMsg());
            }
        }, throwable -> {
            view.showError(throwable.getMessage());
        });
        addDisposable(disposable);
    }

    public void loadLastWatched() {
        Disposable disposable = RecommendApiFactory.getLessonLog().subscribe(o -> {
            if ("success".equals(o.getMsg())) {
                view.showSingleTeacherVideo(o);
            } else {
                view.showError(o.getMsg());
            }
        }, throwable -> {
            view.showError(throwable.getMessage());
        });
        addDisposable(disposable);
    }


    public void loadTeacherVideos(int page, int size) {
        // getMicroLessons takes the size before the page, the reverse of this method's parameter
        // order.
        Disposable disposable = RecommendApiFactory.getMicroLessons(size, page).subscribe(o -> {
            if ("success".equals(o.getMsg())) {
                view.showTeacherVideos(o);
            } else {
                view.showError(o.getMsg());
            }
        }, throwable -> {
            view.showError(throwable.getMessage());
        });
        addDisposable(disposable);
    }

    public void loadMoreVideos(int pageIndex, int pageSize) {
        // This uses the same endpoint as loadTeacherVideos; only the view callback differs,
        // showMoreVideos instead of showTeacherVideos.
        Disposable disposable = RecommendApiFactory.getMicroLessons(pageSize, pageIndex).subscribe(o -> {
            if ("success".equals(o.getMsg())) {
                view.showMoreVideos(o);
            } else {
                view.showError(o.getMsg());
            }
        }, throwable -> {
            view.showError(throwable.getMessage());
        });
        addDisposable(disposable);
    }
}
