/*
 * Sends each profile edit through MeApiFactory and routes the reply to the view: on "success" to
 * the matching on…Updated callback, otherwise or on a network error to showToast. Each
 * subscription is handed to addDisposable.
 */
package com.zalsavio.client.ui.my.userinfo;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.my.MeApiFactory;

import java.io.File;

/**
 * The profile edits. A reply counts only when its msg equals "success"; anything else is shown.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoConstract.View> implements UserInfoConstract.Presenter {

    public UserInfoPresenter(UserInfoConstract.View view) {
        super(view);
    }

    public void updateNickName(String nickName) {
        addDisposable(MeApiFactory.updateNickName(nickName).subscribe(baseData -> {
            // The reply's data is not read here; the view gets back the nickname that was sent.
            if ("success".equals(baseData.getMsg())) {
                view.onNickNameUpdated(nickName);
            } else {
                view.showToast(baseData.getMsg());
            }
        }, throwable -> view.showToast(throwable.getMessage())));
    }

    /**
     * @param sex 1 男, 2 女
     */
    public void updateUserSex(int sex) {
        addDisposable(MeApiFactory.updateUserSex(sex).subscribe(userInfo -> {
            // Also requires data, because onSexUpdated reads the new sex from it.
            if ("success".equals(userInfo.getMsg()) && userInfo.getData() != null) {
                view.onSexUpdated(userInfo);
            } else {
                view.showToast(userInfo.getMsg());
            }
        }, throwable -> view.showToast(throwable.getMessage())));
    }

    public void uploadUserAvatar(File file) {
        // Only the upload shows loading, and both the success and the error callback hide it, so
        // the indicator ends either way.
        view.showLoading();
        addDisposable(MeApiFactory.uploadUserAvatar(file).subscribe(userInfo -> {
            view.hideLoading();
            if ("success".equals(userInfo.getMsg()) && userInfo.getData() != null) {
                view.onAvatarUpdated(userInfo);
            } else {
                view.showToast(userInfo.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.showToast(throwable.getMessage());
        }));
    }
}
