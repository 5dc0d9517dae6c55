/*
 * BaseFragment passes both calls on to its host when that host is a BaseActivity.
 */
package com.zalsavio.client.base.view;

/**
 * A screen that presenters can show a loading indicator on. BaseActivity and BaseFragment
 * implement both methods.
 */
public interface IBaseView extends IMvpBaseView {
    void showLoading();

    void hideLoading();
}
