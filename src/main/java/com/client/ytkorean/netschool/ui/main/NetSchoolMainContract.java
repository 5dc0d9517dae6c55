/*
 * Defines the view callbacks the presenter uses to report the contract query result; Presenter
 * declares no methods.
 */
package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;

public class NetSchoolMainContract {
    public interface View extends IBaseView {

        void showError(String msg);
        void showContractsStatus(JudgeUserContractsBean bean);

    }

    public interface Presenter {

    }
}
