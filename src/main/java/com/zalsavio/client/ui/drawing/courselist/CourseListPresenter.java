/*
 * Loads course data for the course-list view through DrawingApiFactory and hands the result to the
 * view. Each loader subscribes to an API observable and registers the subscription with
 * addDisposable. A response whose msg equals "success" goes to the view's show method. Any other
 * msg, or a thrown error's message, goes to showError, which for the fragment only hides loading.
 */
package com.zalsavio.client.ui.drawing.courselist;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.drawing.CourseListBean;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.ui.drawing.DrawingApiFactory;

import io.reactivex.functions.Consumer;

public class CourseListPresenter extends BasePresenter<CourseListConstract.View> implements CourseListConstract.Presenter {
    public CourseListPresenter(CourseListConstract.View view) {
        super(view);
    }

    public void loadCourseList() {
        addDisposable(DrawingApiFactory.getCourseList()
                .subscribe(new Consumer<CourseListBean>() {
                    @Override
                    public void accept(CourseListBean courseListBean) throws Exception {
                        // The comparison is on the constant, so a null msg falls to showError
                        // instead of throwing.
                        if ("success".equals(courseListBean.getMsg())) {
                            mView.showCourses(courseListBean);
                        } else {
                            mView.showError(courseListBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error's message may be null; it is passed on unchanged.
                        mView.showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The type passed here is the fragment's course type.
     */
    public void loadCourseMenu(final int type) {
        // The menu is requested for the given type and delivered through showVideoMenu.
        addDisposable(DrawingApiFactory.getVideoMenu(type)
                .subscribe(new Consumer<VideoMenuBean>() {
                    @Override
                    public void accept(VideoMenuBean videoMenuBean) throws Exception {
                        if ("success".equals(videoMenuBean.getMsg())) {
                            mView.showVideoMenu(videoMenuBean);
                        } else {
                            mView.showError(videoMenuBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                    }
                }));
    }
}
