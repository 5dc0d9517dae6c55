/*
 * Pairs the profile screen with its presenter. The presenter reports each successful edit through
 * one on…Updated callback and everything else through showToast; Presenter itself declares no
 * methods.
 */
package com.zalsavio.client.ui.my.userinfo;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.user.UserInfo;

/**
 * Contract of the user-info screen: nickname, sex and avatar edits.
 */
public class UserInfoConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
        void onNickNameUpdated(String nickName);

        void onSexUpdated(UserInfo userInfo);

        void onAvatarUpdated(UserInfo userInfo);

        void showToast(String msg);
    }
}
