/*
 * Base of presenters: it holds the view passed at construction and collects RxJava subscriptions,
 * so that BaseActivity and BaseFragment can end all of them through detachView.
 */
package com.client.ytkorean.library_base.base.presenter;

import com.client.ytkorean.library_base.base.view.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen and the subscriptions of its requests, disposed when the screen goes away.
 */
public abstract class BasePresenter<V extends IBaseView> {
    public V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        // clear disposes every added subscription but leaves the container usable for later
        // addDisposable calls; the view field stays set.
        disposables.clear();
    }
}
