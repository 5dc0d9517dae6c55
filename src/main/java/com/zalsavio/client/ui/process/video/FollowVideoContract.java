/*
 * Declares the callbacks FollowVideoPresenter uses to hand report results and errors back to the
 * activity.
 */
package com.zalsavio.client.ui.process.video;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;

public class FollowVideoContract {
    public interface View extends IBaseView {
        void showError(String error);

        void showSubmitSuccess(BaseData bean, int chapterId);
    }

    public interface Presenter {
    }
}
