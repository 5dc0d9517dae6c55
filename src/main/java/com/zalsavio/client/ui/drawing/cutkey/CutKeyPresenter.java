/*
 * Sends cut-key requests through DrawingApiFactory and routes each reply to the caller's View. A
 * reply counts as success only when its msg equals "success"; any other msg, and the message of
 * any thrown error, go to the matching error callback. loadKeys and searchKeys wrap the request in
 * showLoading and hideLoading, while loadKeyDetail leaves that to the screen. Every subscription
 * is passed to addDisposable.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.drawing.CutKeyBean;
import com.zalsavio.client.module.drawing.CutKeyListBean;
import com.zalsavio.client.ui.drawing.DrawingApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CutKeyPresenter extends BasePresenter<CutKeyConstract.View> implements CutKeyConstract.Presenter {

    public CutKeyPresenter(CutKeyConstract.View view) {
        super(view);
    }

    public void loadKeys(String type, int pageIndex, int pageSize) {

        // Loading is hidden again in both the reply consumer and the error consumer below.
        mView.showLoading();
        Disposable disposable = DrawingApiFactory.getCutKeyListByType(type, pageIndex, pageSize).subscribe(new Consumer<CutKeyListBean>() {
            @Override
            public void accept(CutKeyListBean cutKeyListBean) {
                mView.hideLoading();
                // Comparing from the constant side means a null msg falls to the error branch
                // instead of throwing.
                if ("success".equals(cutKeyListBean.getMsg())) {
                    mView.showKeyList(cutKeyListBean);
                } else {
                    mView.showError(cutKeyListBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.hideLoading();
                // getMessage can be null, so showError may receive null.
                mView.showError(throwable.getMessage());
            }
        });
        // Registered with the base presenter through addDisposable.
        addDisposable(disposable);
    }

    public void searchKeys(String content, int pageIndex, int pageSize) {
        mView.showLoading();
        // Same flow as loadKeys, but the text filters the list and replies go to showSearchResult
        // or showSearchError.
        Disposable disposable = DrawingApiFactory.getCutKeyListByDesc(content, pageIndex, pageSize).subscribe(new Consumer<CutKeyListBean>() {
            @Override
            public void accept(CutKeyListBean cutKeyListBean) {
                mView.hideLoading();
                if ("success".equals(cutKeyListBean.getMsg())) {
                    mView.showSearchResult(cutKeyListBean);
                } else {
                    mView.showSearchError(cutKeyListBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.hideLoading();
                mView.showSearchError(throwable.getMessage());
            }
        });
        addDisposable(disposable);
    }

    public void loadKeyDetail(int cutId) {
        // No loading calls here; CutKeyDetailActivity shows loading before calling and hides it in
        // both callbacks.
        Disposable disposable = DrawingApiFactory.getCutKeyById(cutId).subscribe(new Consumer<CutKeyBean>() {
            @Override
            public void accept(CutKeyBean cutKeyBean) {
                if ("success".equals(cutKeyBean.getMsg())) {
                    mView.showDetail(cutKeyBean);
                } else {
                    mView.showDetailError(cutKeyBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.showDetailError(throwable.getMessage());
            }
        });

        addDisposable(disposable);

    }


}
