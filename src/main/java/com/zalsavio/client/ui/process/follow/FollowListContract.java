/*
 * Declares the callbacks FollowListPresenter drives on the list screen, one for a loaded page and
 * one for an error message; the presenter interface declares nothing.
 */
package com.zalsavio.client.ui.process.follow;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.drawing.FollowDrawBean;

public class FollowListContract {
    public interface View extends IBaseView {
        void showList(FollowDrawBean data);
        void showError(String error);
    }

    public interface Presenter {
    }
}
