/*
 * Fetches teacher videos and drawing categories through DrawProcessApiFactory and passes each
 * reply to the view. Only a msg of "success" is treated as a good result. Subscriptions are
 * registered with addDisposable.
 */
package com.zalsavio.client.ui.process;

import com.zalsavio.client.base.presenter.BasePresenter;

public class DrawProcessPresenter extends BasePresenter<DrawProcessContract.View> implements DrawProcessContract.Presenter {

    public DrawProcessPresenter(DrawProcessContract.View view) {
        super(view);
    }

    public void loadTeacherVideos(String subject, int pageSize, int pageNum) {
        view.showLoading();
        addDisposable(DrawProcessApiFactory.getTeacherVideos(subject, pageSize, pageNum).subscribe(teacherVideoBean -> {
            // hideLoading runs first on both the success and error paths, so the indicator opened
            // above is closed whichever path the reply takes.
            view.hideLoading();
            if ("success".equals(teacherVideoBean.getMsg())) {
                view.showTeacherVideos(teacherVideoBean);
            } else {
                view.showError(teacherVideoBean.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.showError(throwable.getMessage());
        }));
    }


    /**
     * 获取绘画分类
     */
    public void loadDrawTypes() {
        // A successful reply goes to showDrawTypes, where a non-empty category list becomes the
        // screen's tabs.
        addDisposable(DrawProcessApiFactory.getDrawTypes().subscribe(drawTypeBean -> {
            if ("success".equals(drawTypeBean.getMsg())) {
                view.showDrawTypes(drawTypeBean);
            } else {
                view.showError(drawTypeBean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
