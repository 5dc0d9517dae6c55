/*
 * Loads each section of the popular recommendations page from the recommendation API and hands the
 * result to the view. Every load method subscribes to one request, registers the subscription
 * through addDisposable, and routes the response by its msg. A msg of exactly "success" goes to
 * the section's show method; any other msg, and any stream error, goes to an error callback. Most
 * sections share showError, while the user study plan and the home banner report to their own
 * error callbacks.
 */
package com.zalsavio.client.ui.recommend.popular;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.recommend.RecommendApiFactory;

public class RecommendPopularPresenter extends BasePresenter<RecommendPopularConstract.View>
        implements RecommendPopularConstract.Presenter {

    public RecommendPopularPresenter(RecommendPopularConstract.View mView) {
        super(mView);
    }

    public void ignorePosition(int bannerId, int position) {
    }

    public void loadBaseData(int id) {
        // The id selects the lesson to reserve, and the response is shown as base data.
        addDisposable(RecommendApiFactory.reserveLesson(id)
                .subscribe(bean -> {
                            // The literal is on the left, so a null msg compares false instead of
                            // throwing and reaches showError with a null message.
                            if ("success".equals(bean.getMsg())) {
                                mView.showBaseData(bean);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    public void loadHomeBanner() {
        addDisposable(RecommendApiFactory.getHomeBanner()
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showHomeBanner(bean);
                            } else {
                                // Home banner failures, from a non-success msg or a thrown error
                                // alike, go to showHomeBannerError rather than the general error
                                // path.
                                mView.showHomeBannerError(bean.getMsg());
                            }
                        },
                        e -> mView.showHomeBannerError(e.getMessage())));
    }

    public void loadHomePictures() {
        addDisposable(RecommendApiFactory.getPictureTutorial()
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showHomePictures(bean);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    public void loadOnlinePath(int id) {
        // The id picks one live lesson whose path is shown, while loadOnlineStatus fetches the
        // live lessons with no argument.
        addDisposable(RecommendApiFactory.getLiveLessonById(id)
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showOnlinePath(bean);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    public void loadOnlineStatus() {
        addDisposable(RecommendApiFactory.getLiveLessons()
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showOnlineStatus(bean);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    public void loadBannerList() {
        // The banner list is always requested with the fixed argument 1.
        addDisposable(RecommendApiFactory.getBannerList(1)
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showBannerList(bean);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    public void loadNewClass() {
        addDisposable(RecommendApiFactory.getIntroductoryCourses()
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showNewClass(bean);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    public void loadUserStudy() {
        addDisposable(RecommendApiFactory.getUserStudyPlan()
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showUserStudy(bean);
                            } else {
                                // As with the home banner, both kinds of user study plan failure
                                // use their own error callback.
                                mView.showUserStudyError(bean.getMsg());
                            }
                        },
                        e -> mView.showUserStudyError(e.getMessage())));
    }

    public void loadTeacherVideos() {
        // Random works arrive as the same TeacherVideoBean type used for paged results, but they
        // go to showTeacherVideos without a position.
        addDisposable(RecommendApiFactory.getRandomWorks()
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showTeacherVideos(bean);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    /**
     * position is kept in the lambda and passed back, so the view knows which slot the page is
     * for.
     */
    public void loadTeacherVideoPage(int pageSize, int pageNum, int position) {
        // For example, loadTeacherVideoPage(10, 2, 3) requests page 2 with a page size of 10. On
        // success it calls showTeacherVideoPage with that page and 3.
        addDisposable(RecommendApiFactory.getTeacherWorkList(pageSize, pageNum)
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showTeacherVideoPage(bean, position);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    public void loadStudentWorks() {
        // Student works follow the same success check and go to the shared error callback on
        // failure.
        addDisposable(RecommendApiFactory.getStudentWorks()
                .subscribe(bean -> {
                            if ("success".equals(bean.getMsg())) {
                                mView.showStudentWorks(bean);
                            } else {
                                mView.showError(bean.getMsg());
                            }
                        },
                        e -> mView.showError(e.getMessage())));
    }

    public class TypePositionBean {
    }
}
