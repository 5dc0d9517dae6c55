package com.zalsavio.client.ui.material;

import io.reactivex.functions.Consumer;

/**
 * Shows the message of a failed detail request. presenter must be set first.
 */
public class MaterialLibraryPresenter$4 implements Consumer<Throwable> {
    public MaterialLibraryPresenter presenter;

    @Override
    public void accept(Throwable e) {
        ((MaterialLibraryConstract.View) MaterialLibraryPresenter.viewForDetailFailure(this.presenter)).showError(e.getMessage());
    }
}
