/*
 * Loads one drawing's steps by id and reports the outcome to the view, hiding the loading state on
 * both the success path and the failure path.
 */
package com.zalsavio.client.ui.process.detail;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.process.DrawProcessApiFactory;

public class FollowStepPresenter extends BasePresenter<FollowStepContract.View> implements FollowStepContract.Presenter {
    public FollowStepPresenter(FollowStepContract.View view) {
        super(view);
    }

    public void loadSteps(int stepId) {
        view.showLoading();
        // The subscription is handed to addDisposable. Only a msg exactly equal to "success"
        // counts as success, so a null msg is passed on to showError.
        addDisposable(DrawProcessApiFactory.getFollowStep(stepId).subscribe(data -> {
            view.hideLoading();
            if ("success".equals(data.getMsg())) {
                view.showSteps(data);
            } else {
                view.showError(data.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.showError(throwable.getMessage());
        }));
    }
}
