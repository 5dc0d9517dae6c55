/*
 * Defines the callbacks through which InitPresenter delivers start-up results. The save and handle
 * methods it calls receive a reply that has already passed the success check, while onWarning,
 * onLoadError and onHint receive either the server's msg or an exception message. The Presenter
 * interface declares nothing; the requests are public methods on InitPresenter itself.
 */
package com.zalsavio.client.ui.init;

import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.CheckVersionData;
import com.zalsavio.client.module.FestivalAdBean;
import com.zalsavio.client.module.InterWebToken;
import com.zalsavio.client.module.WxCfgBean;
import com.zalsavio.client.module.user.UserDetailBean;

import okhttp3.ResponseBody;

/**
 * Contract of the start-up screen: the presenter runs the start-up sync and hands each answer to
 * the screen, which keeps it.
 */
public class InitConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
        /**
         * Asks for privacy consent when it is missing, otherwise runs the start-up sync.
         */
        void handlePrivacyCheck();

        /**
         * Called when the user detail reply is not a success or has null data, and on a request
         * error; the message passed may be null.
         */
        void onWarning(String message);

        void saveUserInfo(UserDetailBean userDetailBean);

        void saveAppConfig(AppConfig appConfig);

        /**
         * The version check failed.
         */
        void onLoadError(String msg);

        /**
         * An action report was taken.
         */
        void onNotice(String msg);

        /**
         * An action report failed.
         */
        void onHint(String msg);

        void handleVersionCheck(CheckVersionData checkVersionData);

        void handleResponseBody(ResponseBody responseBody);

        void handleOnlineStatus(OnlineStatusBean onlineStatusBean);

        void saveWebToken(InterWebToken interWebToken);

        void handleFestivalAd(FestivalAdBean bean);

        void handleWxConfig(WxCfgBean wxCfgBean);
    }
}
