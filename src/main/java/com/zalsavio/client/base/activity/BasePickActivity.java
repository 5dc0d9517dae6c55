package com.zalsavio.client.base.activity;

import com.zalsavio.client.base.presenter.MvpPresenter;

/**
 * Base of the screens that let the user pick or shoot photos for a homework post.
 */
public abstract class BasePickActivity<P extends MvpPresenter> extends BaseActivity<P> {
}
