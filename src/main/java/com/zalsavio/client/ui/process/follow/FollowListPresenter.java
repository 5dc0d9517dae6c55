/*
 * Requests one page of follow-along drawings for the given size and index and reports back to the
 * view, hiding the loading state on success and failure alike.
 */
package com.zalsavio.client.ui.process.follow;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.process.DrawProcessApiFactory;

public class FollowListPresenter extends BasePresenter<FollowListContract.View> implements FollowListContract.Presenter {
    public FollowListPresenter(FollowListContract.View view) {
        super(view);
    }

    public void loadList(int pageSize,int pageIndex) {
        view.showLoading();
        // Only a msg exactly equal to "success" delivers the page to showList; any other value,
        // including null, goes to showError.
        addDisposable(DrawProcessApiFactory.getFollowDraws(pageSize,pageIndex).subscribe(data -> {
            view.hideLoading();
            if ("success".equals(data.getMsg())) {
                view.showList(data);
            } else {
                view.showError(data.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.showError(throwable.getMessage());
        }));
    }
}
