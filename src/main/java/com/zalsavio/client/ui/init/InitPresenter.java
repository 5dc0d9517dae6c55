/*
 * Starts each start-up request through an api factory, registers its subscription with
 * addDisposable and routes the reply to InitConstract.View. The methods are independent and may be
 * called in any order. Each reply arrives on its own, so the screen cannot assume, for example,
 * that the web token lands after the user detail. Failed requests for the token, online status,
 * app config, festival ad and WeChat entries leave the view untouched.
 */
package com.zalsavio.client.ui.init;

import com.client.ytkorean.library_base.module.ActionType;
import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.login.LoginApiFactory;
import com.zalsavio.client.ui.main.MainApiFactory;

/**
 * The start-up sync. A reply counts only when its msg equals "success"; the failures the screen
 * shows go to onWarning, onLoadError or onHint, the others are dropped.
 */
public class InitPresenter extends BasePresenter<InitConstract.View> implements InitConstract.Presenter {

    public InitPresenter(InitConstract.View view) {
        super(view);
    }

    /**
     * Before privacy consent: only the app configuration, which names nobody.
     */
    public void fetchGuestData() {
        // Reuses fetchAppConfig unchanged, so the guest path and the signed-in path end in the
        // same saveAppConfig callback.
        fetchAppConfig();
    }

    /**
     * The signed-in user's detail and net-school token.
     */
    public void fetchLoginData() {
        addDisposable(InitApiFactory.getUserDetail().subscribe(userDetailBean -> {
            // Both checks are needed: a reply whose msg is "success" but whose data is null goes
            // to onWarning, carrying "success", rather than to saveUserInfo.
            if ("success".equals(userDetailBean.getMsg()) && userDetailBean.getData() != null) {
                view.saveUserInfo(userDetailBean);
            } else {
                view.onWarning(userDetailBean.getMsg());
            }
        }, throwable -> view.onWarning(throwable.getMessage())));
        // Issued alongside the user detail request, not after it; a failed token request is
        // ignored, so saveWebToken may never be called.
        addDisposable(LoginApiFactory.getWebToken().subscribe(interWebToken -> {
            if ("success".equals(interWebToken.getMsg())) {
                view.saveWebToken(interWebToken);
            }
        }, throwable -> {
        }));
    }

    /**
     * The signed-in user's online-class status.
     */
    public void fetchOnlineStatus() {
        addDisposable(InitApiFactory.getOnlineStatus().subscribe(onlineStatusBean -> {
            if ("success".equals(onlineStatusBean.getMsg()) && onlineStatusBean.getData() != null) {
                view.handleOnlineStatus(onlineStatusBean);
            }
        }, throwable -> {
        }));
    }

    public void reportAction(ActionType actionType) {
        // Unlike MainPresenter.postAction, this reports the outcome: onNotice receives "success",
        // and onHint receives any other msg or the exception message.
        addDisposable(MainApiFactory.saveUserAction(actionType.getType()).subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())) {
                view.onNotice(baseData.getMsg());
            } else {
                view.onHint(baseData.getMsg());
            }
        }, throwable -> view.onHint(throwable.getMessage())));
    }

    /**
     * The version check.
     */
    public void checkVersion() {
        addDisposable(InitApiFactory.getCheckVersion().subscribe(checkVersionData -> {
            if ("success".equals(checkVersionData.getMsg())) {
                view.handleVersionCheck(checkVersionData);
            } else {
                // A non-success msg and a network error both end in onLoadError, so the screen
                // cannot tell them apart by the callback alone.
                view.onLoadError(checkVersionData.getMsg());
            }
        }, throwable -> view.onLoadError(throwable.getMessage())));
    }

    public void fetchAppConfig() {
        addDisposable(InitApiFactory.getAppConfig().subscribe(appConfig -> {
            if ("success".equals(appConfig.getMsg())) {
                view.saveAppConfig(appConfig);
            }
        }, throwable -> {
        }));
    }

    /**
     * The festival activity.
     */
    public void fetchFestivalAd() {
        addDisposable(InitApiFactory.getFestivalAd().subscribe(festivalAdBean -> {
            if ("success".equals(festivalAdBean.getMsg()) && festivalAdBean.getData() != null) {
                view.handleFestivalAd(festivalAdBean);
            }
        }, throwable -> {
        }));
    }

    /**
     * The WeChat entries.
     */
    public void fetchWxConfig() {
        addDisposable(InitApiFactory.getWxConfig().subscribe(wxCfgBean -> {
            if ("success".equals(wxCfgBean.getMsg())) {
                view.handleWxConfig(wxCfgBean);
            }
        }, throwable -> {
        }));
    }
}
