/*
 * Binds a DContract.View to BasePresenter and adds no requests or state of its own.
 */
package com.zalsavio.client.ui.base;

import com.zalsavio.client.base.presenter.BasePresenter;

/**
 * The presenter of a screen that loads nothing itself.
 */
public class DPresenter extends BasePresenter<DContract.View> implements DContract.Presenter {

    public DPresenter(DContract.View view) {
        super(view);
    }
}
