/*
 * Turns two material picture requests from MaterialApiFactory into view calls. Each method
 * subscribes to its request and passes the result to the view when its message equals "success";
 * otherwise it shows that message, or the error's message if the request fails. Every subscription
 * is handed to addDisposable.
 */
package com.zalsavio.client.ui.material.detail;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.material.MaterialApiFactory;

public class MaterialDetailPresenter extends BasePresenter<MaterialDetailContract.View> implements MaterialDetailContract.Presenter{


    public MaterialDetailPresenter(MaterialDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadPictureDetail(int photoId) {
        // A null message fails the "success" check, so it reaches showMessage as null rather than
        // throwing.
        addDisposable(MaterialApiFactory.getMaterialPictures(photoId).subscribe(picturesBean -> {
            if ("success".equals(picturesBean.getMsg())){
                mView.showPictures(picturesBean);
            }else {
                mView.showMessage(picturesBean.getMsg());
            }
        },throwable -> {
            mView.showMessage(throwable.getMessage());
        }));
    }

    @Override
    public void loadPictures(int photoId) {
        // Same shape as loadPictureDetail, but it asks getPictureDownload and hands the result to
        // showDownload.
        addDisposable(MaterialApiFactory.getPictureDownload(photoId).subscribe(pictureDownloadBean -> {
            if ("success".equals(pictureDownloadBean.getMsg())){
                mView.showDownload(pictureDownloadBean);
            }else {
                mView.showMessage(pictureDownloadBean.getMsg());
            }
        },throwable -> {
            mView.showMessage(throwable.getMessage());
        }));
    }
}
