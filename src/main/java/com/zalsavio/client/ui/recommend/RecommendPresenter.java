/*
 * Presenter for the recommend screen; it only passes the view up to BasePresenter.
 */
package com.zalsavio.client.ui.recommend;

import com.zalsavio.client.base.presenter.BasePresenter;

public class RecommendPresenter extends BasePresenter<RecommendConstract.View> implements RecommendConstract.Presenter {

    public RecommendPresenter(RecommendConstract.View view) {
        super(view);
    }
}
