/*
 * Runs the VIP centre's three requests and routes each reply to the view. The two loads report
 * failures through showToast, while activation reports both a refusal and a network error through
 * showErrorMsg. Each subscription is registered with addDisposable.
 */
package com.zalsavio.client.ui.vip;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.netBody.Members;
import com.zalsavio.client.ui.my.MeApiFactory;

/**
 * Requests of the VIP centre. A reply counts only when its msg equals "success".
 */
public class PrivilegeCenterPresenter extends BasePresenter<PrivilegeCenterConstract.View> implements PrivilegeCenterConstract.Presenter {

    public PrivilegeCenterPresenter(PrivilegeCenterConstract.View view) {
        super(view);
    }

    public void getMembersInfo() {
        addDisposable(VipApiFactory.getMembersInfo().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showMembersInfo(data);
            } else {
                view.showToast(data.getMsg());
            }
        }, throwable -> view.showToast(throwable.getMessage())));
    }

    public void getUserDetail() {
        // The user's detail is fetched through MeApiFactory.getUser, not VipApiFactory.
        addDisposable(MeApiFactory.getUser().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showUserDetail(data);
            } else {
                view.showToast(data.getMsg());
            }
        }, throwable -> view.showToast(throwable.getMessage())));
    }

    /**
     * The server decides: an accepted code answers with the new end time, a refused one with why.
     */
    public void activateVipCode(Members members) {
        addDisposable(VipApiFactory.activateVipCode(members).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onVipCodeResult(data);
            } else {
                view.showErrorMsg(data.getMsg());
            }
        }, throwable -> view.showErrorMsg(throwable.getMessage())));
    }
}
