/*
 * MaterialDetailActivity implements View. It calls loadPictureDetail when it starts and
 * loadPictures from the download button, passing materialId both times.
 */
package com.zalsavio.client.ui.material.detail;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.material.MaterialPicturesBean;
import com.zalsavio.client.module.material.PictureDownloadBean;

/**
 * Contract between the material detail screen and its presenter.
 */
public class MaterialDetailContract {
    /**
     * Receives the detail reply, the download reply and plain messages.
     */
    public interface View extends IBaseView {

        void showPictures(MaterialPicturesBean pictureDetailResponse);

        void showDownload(PictureDownloadBean pictureDownloadBean);

        void showMessage(String msg);
    }

    /**
     * Two loads keyed by the same photo id.
     */
    public interface Presenter  {
        void loadPictureDetail(int photoId);

        void loadPictures(int photoId);
    }
}
