/*
 * Declares the callbacks a translation screen must offer: one for a returned result and one for an
 * error message.
 */
package com.zalsavio.client.ui.recommend.onlinetrans;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.OnlineTransBean;

public class OnlineTransConstract {

    public interface View extends IBaseView {
        void showResult(OnlineTransBean transBean);
        void showError(String msg);
    }

    public interface Presenter {
    }
}
