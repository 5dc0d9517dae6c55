/*
 * Empty View and Presenter contracts pairing the recommend screen with its presenter.
 */
package com.zalsavio.client.ui.recommend;

import com.zalsavio.client.base.view.IBaseView;

public class RecommendConstract {

    public interface View extends IBaseView {

    }

    public interface Presenter {

    }
}
