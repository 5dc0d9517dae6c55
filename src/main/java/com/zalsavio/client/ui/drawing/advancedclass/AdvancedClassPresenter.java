/*
 * A minimal presenter that only passes its view to BasePresenter and adds no behavior.
 */
package com.zalsavio.client.ui.drawing.advancedclass;

import com.zalsavio.client.base.presenter.BasePresenter;

public class AdvancedClassPresenter extends BasePresenter<AdvancedClassContract.View> implements AdvancedClassContract.Presenter {

    public AdvancedClassPresenter(AdvancedClassContract.View view) {
        super(view);
    }
}
