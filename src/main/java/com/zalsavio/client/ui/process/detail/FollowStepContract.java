/*
 * Declares the view callbacks FollowStepPresenter drives, one for loaded steps and one for an
 * error message; the presenter interface declares nothing.
 */
package com.zalsavio.client.ui.process.detail;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.follow.FollowStepBean;

public class FollowStepContract {
    public interface View extends IBaseView {
        void showSteps(FollowStepBean data);
        void showError(String error);
    }

    public interface Presenter {
    }
}
