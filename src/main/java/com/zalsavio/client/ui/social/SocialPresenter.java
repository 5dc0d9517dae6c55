/*
 * Turns the social screen's list, like and delete requests into subscriptions on Observables from
 * the API factories and routes each reply to the view. Every method follows one pattern. It
 * subscribes and hands the Disposable to addDisposable. It then calls a success callback on the
 * view when the reply's msg equals "success", and a message callback otherwise or on error. The
 * message callback differs per method: in SocialTabFragment, showMessage and showError only end
 * the refresh, while showWarning and showInfo also show a toast.
 */
package com.zalsavio.client.ui.social;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.social.SocialListBean;
import com.zalsavio.client.module.social.SocialNestListBean;
import com.zalsavio.client.ui.recommend.RecommendApiFactory;

import io.reactivex.functions.Consumer;

/**
 * mView, used by every callback below, and addDisposable are inherited from BasePresenter.
 */
public class SocialPresenter extends BasePresenter<SocialConstract.View> implements SocialConstract.Presenter {

    public SocialPresenter(SocialConstract.View view) {
        super(view);
    }

    /**
     * Requests pageSize banner entries; the fragment passes 6, and on success its showBanners
     * chains the first page load. Both failure paths go to showMessage, which ends the refresh
     * without a toast.
     */
    public void loadRecommend(int pageSize) {
        addDisposable(RecommendApiFactory.getBannerList(pageSize)
                .subscribe(bean -> {
                    // Comparing from the literal side means a null msg falls into the else branch
                    // instead of throwing; every method below relies on the same form.
                    if ("success".equals(bean.getMsg())) {
                        mView.showBanners(bean);
                    } else {
                        mView.showMessage(bean.getMsg());
                    }
                }, error -> {
                    mView.showMessage((error.getMessage()));
                }));
    }

    /**
     * Fetches one feed page. A non-success msg goes to showWarning and a transport error to
     * showInfo, and both end the refresh and show a toast.
     */
    public void loadSocialList(int pageSize, int pageNum) {
        addDisposable(SocialApiFactory.getSocialList(pageSize, pageNum).subscribe(new Consumer<SocialListBean>() {
            @Override
            public void accept(SocialListBean bean) throws Exception {
                if ("success".equals(bean.getMsg())) {
                    mView.showSocialList(bean);
                } else {
                    mView.showWarning(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showInfo(throwable.getMessage());
            }
        }));
    }

    /**
     * Fetches one draft page through getNestedList; both failure paths use showError, which ends
     * the refresh silently.
     */
    public void loadDraftList(int pageSize, int pageNum) {
        addDisposable(SocialApiFactory.getNestedList(pageSize, pageNum)
                .subscribe(new Consumer<SocialNestListBean>() {
                    @Override
                    public void accept(SocialNestListBean bean) throws Exception {
                        if ("success".equals(bean.getMsg())) {
                            mView.showNestedList(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Sends a like toggle for worksId. The reply carries no row position, so the fragment matches
     * it to the tapped row through its own likedWorkId.
     */
    public void likeOrCollect(int worksId, int type) {
        addDisposable(SocialApiFactory.collectAndLike(worksId, type)
                .subscribe(new Consumer<CollectAndLikeResult>() {
                    @Override
                    public void accept(CollectAndLikeResult result) throws Exception {
                        if ("success".equals(result.getMsg())) {
                            mView.showCollectResult(result);
                        } else {
                            mView.showWarning(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showWarning(throwable.getMessage());
                    }
                }));
    }

    /**
     * Deletes a work on the server; showBaseData runs only for a success msg, and failures reach
     * showWarning.
     */
    public void deleteWork(int worksId) {
        addDisposable(SocialApiFactory.deleteSocial(worksId)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData data) throws Exception {
                        if ("success".equals(data.getMsg())) {
                            mView.showBaseData(data);
                        } else {
                            mView.showWarning(data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showWarning(throwable.getMessage());
                    }
                }));
    }

}
