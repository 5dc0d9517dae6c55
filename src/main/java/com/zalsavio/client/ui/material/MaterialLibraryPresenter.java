/*
 * Loads material lists and material types through MaterialApiFactory and hands each reply to the
 * view. A reply whose msg equals "success" goes to the matching show method, any other msg goes to
 * showError, and a stream failure passes its message to showError. Each subscription goes to
 * addDisposable from BasePresenter. The static accessors return mView so that the public static
 * consumer classes can reach the view. Those classes hold the presenter in a public field that
 * must be assigned before a value arrives.
 */
package com.zalsavio.client.ui.material;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.base.view.IMvpBaseView;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.module.material.MaterialListBean;

import io.reactivex.functions.Consumer;

public class MaterialLibraryPresenter extends BasePresenter<MaterialLibraryConstract.View> implements MaterialLibraryConstract.Presenter {

    public MaterialLibraryPresenter(MaterialLibraryConstract.View view) {
        super(view);
    }

    // Give the detail callbacks in this package access to the view
    public static IMvpBaseView viewForDetailSuccess(MaterialLibraryPresenter presenter) {
        // Each accessor returns the same mView; they differ only in which consumer calls them.
        return presenter.mView;
    }

    public static IMvpBaseView viewForDetailError(MaterialLibraryPresenter presenter) {
        return presenter.mView;
    }

    public static IMvpBaseView viewForDetailFailure(MaterialLibraryPresenter presenter) {
        return presenter.mView;
    }

    public static IMvpBaseView viewForFallbackFailure(MaterialLibraryPresenter presenter) {
        return presenter.mView;
    }

    /**
     * The level, type and paging values pass unchanged to getMaterialList.
     */
    public void loadMaterials(String level,String materialType,int pageSize,int pageNum) {
        addDisposable(
        MaterialApiFactory.getMaterialList(level,materialType,pageSize,pageNum).subscribe(new Consumer<MaterialListBean>() {
            @Override
            public void accept(MaterialListBean response) {
                // The literal is on the left, so a null msg takes the error branch and calls
                // showError(null) instead of throwing.
                if ("success".equals(response.getMsg())){
                    mView.showMaterialList(response);
                }else {
                    mView.showError(response.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // Throwable.getMessage may return null, and that null is passed on as is.
                mView.showError(e.getMessage());
            }
        })
        );
    }

    /**
     * Uses the same success and error split as loadMaterials, with showMaterialTypes on success.
     */
    public void loadTypes() {
        addDisposable(
                MaterialApiFactory.getMaterialTypes().subscribe(response -> {
                    if ("success".equals(response.getMsg())){
                        mView.showMaterialTypes(response);
                    }else {
                        mView.showError(response.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        mView.showError(e.getMessage());
                    }
                })
        );
    }

    /**
     * Casts the accessor's IMvpBaseView to the contract View. If presenter is still unset when
     * accept runs, the call throws a NullPointerException.
     */
    public static class DetailReplyConsumer implements Consumer<MaterialDetailBean> {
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

    /**
     * Sends only the Throwable's message to showError, which may be null.
     */
    public static class DetailFailureConsumer implements Consumer<Throwable> {
        public MaterialLibraryPresenter presenter;

        @Override
        public void accept(Throwable e) {
            ((MaterialLibraryConstract.View) MaterialLibraryPresenter.viewForDetailFailure(this.presenter)).showError(e.getMessage());
        }
    }

    /**
     * Behaves exactly like DetailFailureConsumer but goes through its own accessor.
     */
    public static class FallbackFailureConsumer implements Consumer<Throwable> {
        public MaterialLibraryPresenter presenter;

        @Override
        public void accept(Throwable e) {
            ((MaterialLibraryConstract.View) MaterialLibraryPresenter.viewForFallbackFailure(this.presenter)).showError(e.getMessage());
        }
    }
}
