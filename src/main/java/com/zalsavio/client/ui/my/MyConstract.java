/*
 * Contract for the "me" page. Presenter declares no methods. View, which MyFragment implements,
 * lists the callbacks that deliver user detail, unread-message counts, web-course tokens, toasts
 * and the logout UI reset.
 */
package com.zalsavio.client.ui.my;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.InterWebToken;
import com.zalsavio.client.module.message.UserMessageBean;
import com.zalsavio.client.module.user.UserDetailBean;

public class MyConstract {
    public interface Presenter {
    }

    public interface View extends IBaseView {
        /**
         * 重置Ui
         **/
        void resetUiOnLogout();

        /**
         * 获取用户详情
         **/
        void showUserDetail(UserDetailBean data);

        void showToast(String msg);

        void showPushMessage(UserMessageBean userMessageBean);

        void onWebTokenLoaded(InterWebToken data);
    }
}
