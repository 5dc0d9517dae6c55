/*
 * Pairs the VIP centre with its presenter. The privilege list arrives in showMembersInfo, the
 * user's detail in showUserDetail and an accepted code in onVipCodeResult. Failures of the two
 * loads go to showToast, and those of activation go to showErrorMsg.
 */
package com.zalsavio.client.ui.vip;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.module.vip.MembersListInfoData;
import com.zalsavio.client.module.vip.VipCodeResult;

/**
 * Contract of the VIP centre: the privileges, the user's membership, and VIP-code activation.
 */
public class PrivilegeCenterConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
        /**
         * The activation was refused (or failed): msg says why.
         */
        void showErrorMsg(String msg);

        void showToast(String msg);

        void onVipCodeResult(VipCodeResult vipCodeResult);

        void showMembersInfo(MembersListInfoData membersInfoData);

        void showUserDetail(UserDetailBean userDetailBean);
    }
}
