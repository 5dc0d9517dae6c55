/*
 * Presenter with no behavior of its own; the constructor only hands the view to the base
 * presenter.
 */
package com.zalsavio.client.ui.recommend.newest;

import com.zalsavio.client.base.presenter.BasePresenter;

public class RecommendNewestPresenter extends BasePresenter<RecommendNewestConstract.View> implements RecommendNewestConstract.Presenter {
    public RecommendNewestPresenter(RecommendNewestConstract.View view) {
        super(view);
    }
}
