/*
 * Groups the contract between the video study screen and its presenter. Presenter declares no
 * methods, and View extends IBaseView with one callback for each kind of result.
 */
package com.zalsavio.client.ui.drawing.video;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.UserWorksBean;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.VideoMenuBean;

public class VideoStudyConstract {

    public interface Presenter {

    }

    /**
     * VideoStudyPresenter calls exactly one show method per response: the matching result callback
     * on success, otherwise showError.
     */
    public interface View extends IBaseView {

        void showVideoStudyDetail(VideoStudyDetailBean detailBean);

        void showVideoMenu(VideoMenuBean menuBean);

        void showBaseData(BaseData baseData);

        void showOperationResult(BaseData baseData);

        void showUserWorks(UserWorksBean userWorksBean);

        void showCollectAndLikeResult(CollectAndLikeResult collectAndLikeResult);

        /**
         * Receives either the server's msg text or a thrown error's message, and either may be
         * null.
         */
        void showError(String msg);
    }
}
