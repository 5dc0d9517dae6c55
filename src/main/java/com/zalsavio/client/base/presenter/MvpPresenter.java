/*
 * This is the contract the base fragment depends on: its onDestroy calls detachView.
 */
package com.zalsavio.client.base.presenter;

import com.zalsavio.client.base.view.IMvpBaseView;

/**
 * A presenter that its screen releases when the screen is destroyed.
 */
public interface MvpPresenter<V extends IMvpBaseView> {
    void detachView();
}
