/*
 * Sends text and a direction to the translation service and reports the reply back to the view.
 */
package com.zalsavio.client.ui.recommend.onlinetrans;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.my.MeApiFactory;

public class OnlineTransPresenter extends BasePresenter<OnlineTransConstract.View> implements OnlineTransConstract.Presenter {
    public OnlineTransPresenter(OnlineTransConstract.View view) {
        super(view);
    }

    public void translate(String word, int direction) {
        // The subscription is registered with addDisposable. A reply counts as a result only when
        // its message is exactly "success"; any other message, or a thrown error's message, goes
        // to showError.
        addDisposable(MeApiFactory.translateKorean(word, direction).subscribe(onlineTransBean -> {
            if ("success".equals(onlineTransBean.getMsg())) {
                mView.showResult(onlineTransBean);
            } else {
                mView.showError(onlineTransBean.getMsg());
            }
        }, throwable -> mView.showError(throwable.getMessage())));
    }
}
