package com.zalsavio.client.ui.material;

import io.reactivex.functions.Consumer;

/**
 * Works like the detail failure handler, but reads the view through the fallback accessor.
 */
public class MaterialLibraryPresenter$5 implements Consumer<Throwable> {
    public MaterialLibraryPresenter presenter;

    @Override
    public void accept(Throwable e) {
        ((MaterialLibraryConstract.View) MaterialLibraryPresenter.viewForFallbackFailure(this.presenter)).showError(e.getMessage());
    }
}
