/*
 * The loading calls that BaseActivity answers with a dialog and that BaseFragment passes on to its
 * host.
 */
package com.client.ytkorean.library_base.base.view;

/**
 * A screen of the shared modules that presenters can show a loading indicator on.
 */
public interface IBaseView {
    void showLoading();

    void hideLoading();
}
