package com.zalsavio.client.ui.drawing;

import io.reactivex.functions.Consumer;

/**
 * Sends the throwable's message to showLoadError. presenter must be set first.
 */
public class DrawCoursePresenter$2 implements Consumer<Throwable> {
    public DrawCoursePresenter presenter;

    @Override
    public void accept(Throwable e) {
        ((DrawCourseConstract.View) DrawCoursePresenter.indexErrorView(presenter)).showLoadError(e.getMessage());
    }
}
