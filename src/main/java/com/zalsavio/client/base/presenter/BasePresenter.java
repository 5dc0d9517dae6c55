/*
 * Subclasses pass each request's subscription to addDisposable, and the screen calls detachView
 * when it is destroyed.
 */
package com.zalsavio.client.base.presenter;

import com.zalsavio.client.base.view.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen (under both names its subclasses use) and the subscriptions of its requests,
 * which are disposed when the screen goes away, so no callback reaches a destroyed screen.
 */
public abstract class BasePresenter<V extends IBaseView> implements MvpPresenter<V> {
    public V mView;
    public V view;
    /**
     * Final, so every subscription added over the presenter's life lands in this one container.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.mView = view;
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void detachView() {
        // clear() disposes every added subscription but leaves the container usable; the view
        // references are kept.
        disposables.clear();
    }
}
