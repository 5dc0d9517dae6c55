/*
 * Sends the grid screen's two requests through MaterialApiFactory and routes each answer to the
 * view. A response whose message equals "success" goes to showMaterialList or showData. Any other
 * message, null included, goes to showError, and so does the message of a failed request. Every
 * subscription is handed to addDisposable.
 */
package com.zalsavio.client.ui.material.fall;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.ui.material.MaterialApiFactory;

import io.reactivex.functions.Consumer;

public class MaterialFallPresenter extends BasePresenter<MaterialFallConstract.View> implements MaterialFallConstract.Presenter{


    public MaterialFallPresenter(MaterialFallConstract.View view) {
        super(view);
    }

    /**
     * pageNum is the index taken from LoadMoreHelp; it and pageSize go to the request unchanged.
     */
    public void loadMaterials(int materialId, int pageSize, int pageNum) {
        addDisposable(MaterialApiFactory.getMaterialDetail(materialId, pageSize, pageNum).subscribe(new Consumer<MaterialDetailBean>() {
            @Override
            public void accept(MaterialDetailBean materialDetailBean) {
                if ("success".equals(materialDetailBean.getMsg())) {
                    mView.showMaterialList(materialDetailBean);
                } else {
                    mView.showError(materialDetailBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.showError(throwable.getMessage());
            }

        }));
    }

    public void reportDownload(int id){
        // Asks updateDownloadCount for the given id; the activity calls this for each
        // DownloadSuccessEvent it receives.
        addDisposable(MaterialApiFactory.updateDownloadCount(id).subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())){
                mView.showData(baseData);
            }else {
                mView.showError(baseData.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.showError(throwable.getMessage());
            }

        }));
    }
}
