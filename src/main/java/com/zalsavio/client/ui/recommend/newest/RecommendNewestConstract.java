/*
 * Declares empty View and Presenter contracts; View only extends the base view.
 */
package com.zalsavio.client.ui.recommend.newest;

import com.zalsavio.client.base.view.IBaseView;

public class RecommendNewestConstract {

    public interface View extends IBaseView {
    }

    public interface Presenter {
    }
}
