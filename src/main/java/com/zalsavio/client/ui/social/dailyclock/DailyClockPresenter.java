/*
 * Sends each screen request through SocialApiFactory or DubApiFactory and routes its reply to one
 * view callback. Every request has the same shape: the subscription goes to addDisposable, a reply
 * whose msg equals success goes to the matching callback, and any other msg, or a thrown error's
 * message, goes to showError. Positions passed in are handed back unchanged, so the view can
 * change the row the request started from.
 */
package com.zalsavio.client.ui.social.dailyclock;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.netBody.UploadPictureBody;
import com.zalsavio.client.ui.my.DubApiFactory;
import com.zalsavio.client.ui.social.SocialApiFactory;

public class DailyClockPresenter extends BasePresenter<DailyClockContract.View> implements DailyClockContract.Presenter {
    public DailyClockPresenter(DailyClockContract.View view) {
        super(view);
    }

    public void loadDailyClocks(int pageSize,int pageIndex) {
        // The factory takes pageIndex first and pageSize second, the reverse of this method's
        // parameters.
        addDisposable(SocialApiFactory.getDailyClocks(pageIndex,pageSize)
                .subscribe(dailyClockResultBean -> {
                    // Comparing from the literal keeps a null msg on the error path instead of
                    // throwing.
                    if ("success".equals(dailyClockResultBean.getMsg())) {
                        mView.showDailyClocks(dailyClockResultBean);
                    }else {
                        mView.showError(dailyClockResultBean.getMsg());
                    }
                },throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    /**
     * A success reply leads to the upload in onTokenResult; any failure here ends the photo chain
     * with a message.
     */
    public void loadQiniuToken() {
        addDisposable(DubApiFactory.getUploadToken()
                .subscribe(tokenResultBean -> {
                    if ("success".equals(tokenResultBean.getMsg())) {
                        mView.onTokenResult(tokenResultBean);
                    }else {
                        mView.showError(tokenResultBean.getMsg());
                    }
                },throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    /**
     * parentId and createTime come from the work just above the tapped more row; position is that
     * row's index, where the extra works are inserted.
     */
    public void loadMoreClocks(int parentId,long createTime,int position) {
        addDisposable(SocialApiFactory.getClockMore(parentId,createTime)
                .subscribe(studentClockMoreBean -> {
                    if ("success".equals(studentClockMoreBean.getMsg())) {
                        mView.showMoreClocks(studentClockMoreBean,position);
                    }else {
                        mView.showError(studentClockMoreBean.getMsg());
                    }
                },throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    /**
     * Asked before any photo is picked; only a success reply reaches onCheckClock.
     */
    public void loadCheckClock() {
        addDisposable(SocialApiFactory.getCheckClock()
                .subscribe(checkClockBean -> {
                    if ("success".equals(checkClockBean.getMsg())) {
                        mView.onCheckClock(checkClockBean);
                    }else {
                       mView.showError(checkClockBean.getMsg());
                    }
                },throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    /**
     * Requested on each refresh; its count becomes the single top row.
     */
    public void loadClockPeople() {
        addDisposable(SocialApiFactory.getClockPeople()
                .subscribe(clockPeopleBean -> {
                    if ("success".equals(clockPeopleBean.getMsg())) {
                        mView.showClockPeople(clockPeopleBean);
                    }else {
                        mView.showError(clockPeopleBean.getMsg());
                    }
                },throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    public void uploadPicture(UploadPictureBody uploadPictureBody) {
        // Loading is shown before the request and hidden on both success and failure, before the
        // reply is passed on.
        mView.showLoading();
        addDisposable(SocialApiFactory.uploadClockPicture(uploadPictureBody)
                .subscribe(singleClockBean -> {
                    mView.hideLoading();
                    if ("success".equals(singleClockBean.getMsg())) {
                        mView.onSingleClockAdded(singleClockBean);
                    }else {
                       mView.showError(singleClockBean.getMsg());
                    }
                },throwable -> {
                    mView.hideLoading();
                    mView.showError(throwable.getMessage());
                }));
    }

    /**
     * workId names the work on the server; position is the adapter row removed on success.
     */
    public void deleteClock(int workId,int position) {
        addDisposable(SocialApiFactory.deleteClock(workId)
                .subscribe(baseData -> {
                    if ("success".equals(baseData.getMsg())) {
                        mView.onDeleteSuccess(baseData,position);
                    }else {
                       mView.showError(baseData.getMsg());
                    }
                },throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }
}
