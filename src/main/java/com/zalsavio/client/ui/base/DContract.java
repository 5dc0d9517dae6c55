/*
 * Pairs an empty View, which has only IBaseView's methods, with a Presenter interface that
 * declares nothing.
 */
package com.zalsavio.client.ui.base;

import com.zalsavio.client.base.view.IBaseView;

/**
 * The contract of a screen that asks its presenter for nothing.
 */
public class DContract {

    public interface View extends IBaseView {
    }

    public interface Presenter {
    }
}
