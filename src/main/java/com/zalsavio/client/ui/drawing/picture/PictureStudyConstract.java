/*
 * Declares the calls a picture study presenter makes back into its screen. PictureStudyActivity
 * and PictureStudyCollectActivity both implement View, so each must provide every method here,
 * even the ones it leaves empty. Presenter declares nothing.
 */
package com.zalsavio.client.ui.drawing.picture;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.UserWorksBean;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.PicturesMenuBean;

public class PictureStudyConstract {

    public interface View extends IBaseView {

        void showMessage(String message);

        void showError(String errorMsg);

        void showHint(String hint);

        void showFailure(String failure);

        void showData(BaseData data);


        void showCollectResult(CollectAndLikeResult result);


        void showUserWorks(UserWorksBean bean);


        void showVideoDetail(VideoStudyDetailBean bean);

        void showPicturesMenu(PicturesMenuBean bean);

        void showNotice(String messages);


        /**
         * The collect screen handles this by setting the collect state on rows whose id matches
         * the result's workId.
         */
        void showLikeResult(CollectAndLikeResult result);


        /**
         * Delivers one page of lessons, which the collect screen either uses to replace its list
         * or appends to it.
         */
        void showMenuPage(PicturesMenuBean bean);
    }

    public interface Presenter {
    }

}
