package com.zalsavio.client.ui.material;

import com.zalsavio.client.module.material.MaterialDetailBean;

import io.reactivex.functions.Consumer;

/**
 * Handles a detail reply. Only a msg of exactly "success" shows the detail; anything else, null
 * included, goes to showError. presenter must be set before accept runs.
 */
public class MaterialLibraryPresenter$3 implements Consumer<MaterialDetailBean> {
    public MaterialLibraryPresenter presenter;

    @Override
    public void accept(MaterialDetailBean response) {
        if ("success".equals(response.getMsg())) {
            ((MaterialLibraryConstract.View) MaterialLibraryPresenter.viewForDetailSuccess(this.presenter)).showMaterialDetail(response);
        } else {
            ((MaterialLibraryConstract.View) MaterialLibraryPresenter.viewForDetailError(this.presenter)).showError(response.getMsg());
        }
    }
}
