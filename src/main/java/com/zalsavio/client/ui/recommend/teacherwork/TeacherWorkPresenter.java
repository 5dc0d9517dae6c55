/*
 * Fetches feed data for the teacher-work view through RecommendApiFactory and routes each response
 * to a view callback. Each subscription is handed to addDisposable. A response counts as success
 * only when its message is exactly "success". Any other message, or an error from the stream, goes
 * to showError, where the fragment picks its next stage.
 */
package com.zalsavio.client.ui.recommend.teacherwork;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.recommend.RecommendApiFactory;

public class TeacherWorkPresenter extends BasePresenter<TeacherWorkConstract.View> implements TeacherWorkConstract.Presenter {

    public TeacherWorkPresenter(TeacherWorkConstract.View view) {
        super(view);
    }

    /**
     * Fetches the banner list for type; the result goes to showBanner.
     */
    public void loadBanner(int type) {
        addDisposable(RecommendApiFactory.getBannerList(type)
                .subscribe(bean -> {
                    // Comparing from the literal means a null message is treated as a failure
                    // rather than causing a NullPointerException.
                    if ("success".equals(bean.getMsg())) {
                        view.showBanner(bean);
                    } else {
                        view.showError(bean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }

    public void loadMoreWorks(int pageIndex, int pageSize) {
        // The factory takes the page size before the page index, the reverse of this method's
        // parameter order.
        addDisposable(RecommendApiFactory.getPictureList(pageSize, pageIndex)
                .subscribe(bean -> {
                    if ("success".equals(bean.getMsg())) {
                        view.showTeacherWorks(bean);
                    } else {
                        view.showError(bean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }

    public void loadTeacherVideos(int pageIndex, int pageSize) {
        addDisposable(RecommendApiFactory.getTeacherWorkList(pageSize, pageIndex)
                .subscribe(bean -> {
                    if ("success".equals(bean.getMsg())) {
                        view.showTeacherVideos(bean);
                    } else {
                        view.showError(bean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }

    public void loadMoreVideos(int pageIndex, int pageSize, int pos) {
        // Makes the same request as loadTeacherVideos, but pos travels with the response so the
        // view can insert the videos at the clicked position.
        addDisposable(RecommendApiFactory.getTeacherWorkList(pageSize, pageIndex)
                .subscribe(bean -> {
                    if ("success".equals(bean.getMsg())) {
                        view.showMoreVideos(bean, pos);
                    } else {
                        view.showError(bean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
