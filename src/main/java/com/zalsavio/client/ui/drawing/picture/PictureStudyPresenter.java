/*
 * Turns each view request into one network call and reports the outcome to the view. Each method
 * subscribes to an API call and passes the subscription to addDisposable. A result whose msg
 * equals "success" goes to one view callback; any other msg, or the message of a thrown error,
 * goes to a failure callback. In PictureStudyFragment only showPicturesMenu, showError and
 * showLikeResult have bodies, so there the other outcomes, including toggleCollect's failures,
 * show nothing.
 */
package com.zalsavio.client.ui.drawing.picture;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.ui.drawing.DrawingApiFactory;
import com.zalsavio.client.ui.social.SocialApiFactory;

import io.reactivex.functions.Consumer;

public class PictureStudyPresenter extends BasePresenter<PictureStudyConstract.View> implements PictureStudyConstract.Presenter {

    public PictureStudyPresenter(PictureStudyConstract.View view) {
        super(view);
    }

    /**
     * Sends the level with the page index and count; both a non-success msg and a failed request
     * go to showError, which also ends the pull-to-refresh in the fragment.
     */
    public void loadPictures(int level, int pageIndex, int pageCount) {
        addDisposable(DrawingApiFactory.getPicturesMenu(level, pageIndex, pageCount).
                subscribe(new Consumer<PicturesMenuBean>() {
                    @Override
                    public void accept(PicturesMenuBean result) {
                        // Comparing from the literal means a null msg counts as failure and is
                        // passed on as null instead of throwing.
                        if ("success".equals(result.getMsg()))
                            mView.showPicturesMenu(result);
                        else
                            mView.showError(result.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Sends only the page index and count for the collected pictures; success goes to
     * showMenuPage, and failures of both kinds go to showMessage.
     */
    public void loadPicturesByType(int pageIndex, int pageCount) {
        addDisposable(DrawingApiFactory.getCollectedPictures(pageIndex, pageCount).
                subscribe(new Consumer<PicturesMenuBean>() {
                    @Override
                    public void accept(PicturesMenuBean result) {
                        if ("success".equals(result.getMsg()))
                            mView.showMenuPage(result);
                        else
                            mView.showMessage(result.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * Requests one work's detail with 1 as the second argument; both kinds of failure go to
     * showFailure.
     */
    public void loadStudyDetail(int workId) {
        addDisposable(DrawingApiFactory.getVideoStudyDetail(workId, 1).
                subscribe(new Consumer<VideoStudyDetailBean>() {
                    @Override
                    public void accept(VideoStudyDetailBean result) {
                        if ("success".equals(result.getMsg()))
                            mView.showVideoDetail(result);
                        else
                            mView.showFailure(result.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showFailure(throwable.getMessage());
                    }
                }));
    }

    /**
     * Success goes to showLikeResult, where the fragment updates the matching row's collect flag;
     * a rejected msg or an error goes to showNotice.
     */
    public void toggleCollect(int workId) {
        addDisposable(DrawingApiFactory.addCollect(workId).
                subscribe(new Consumer<CollectAndLikeResult>() {
                    @Override
                    public void accept(CollectAndLikeResult result) {
                        if ("success".equals(result.getMsg()))
                            mView.showLikeResult(result);
                        else
                            mView.showNotice(result.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showNotice(throwable.getMessage());
                    }
                }));
    }

    /**
     * Sends the work id with 1 through the social API; success goes to showCollectResult, and
     * anything else goes to showHint.
     */
    public void likeWork(int workId) {
        addDisposable(SocialApiFactory.collectAndLike(workId, 1).
                subscribe(result -> {
                            if ("success".equals(result.getMsg())) {
                                mView.showCollectResult(result);
                            } else {
                                mView.showHint(result.getMsg());
                            }
                        },
                        throwable -> mView.showHint(throwable.getMessage())));
    }

    /**
     * Calls the social delete for the work id, reporting success through showData and failure
     * through showHint.
     */
    public void deleteSocial(int workId) {
        addDisposable(SocialApiFactory.deleteSocial(workId).
                subscribe(result -> {
                            if ("success".equals(result.getMsg()))
                                mView.showData(result);
                            else
                                mView.showHint(result.getMsg());
                        },
                        throwable -> mView.showHint(throwable.getMessage())));
    }

    public void loadUserWorks(int workId, int workType, int pageSize, int pageIndex) {
        // The argument order differs from this method's: pageIndex goes before pageSize.
        addDisposable(DrawingApiFactory.getUserWorks(workId, workType, pageIndex, pageSize).
                subscribe(result -> {
                            // Success goes to showUserWorks and failure to showHint, the same
                            // failure callback that likeWork and deleteSocial use.
                            if ("success".equals(result.getMsg()))
                                mView.showUserWorks(result);
                            else
                                mView.showHint(result.getMsg());
                        },
                        throwable -> mView.showHint(throwable.getMessage())));
    }
}
