package com.zalsavio.client.ui.drawing;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.drawing.DrawingIndexBean;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;

/**
 * Contract between DrawCourseFragment and DrawCoursePresenter. Presenter declares no methods.
 */
public class DrawCourseConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showDrawingIndex(DrawingIndexBean homeBean);

        void showBanners(BannerListBean data);

        void showNewClass(HomeNewClassBean data);

        /**
         * Receives failures from the grid's section requests. The fragment also uses it to move on
         * to the next section.
         */
        void showError(String msg);

        void showFollowDraw(FollowDrawBean homeBean);

        void showTeacherVideos(TeacherVideoBean data);

        void showLoadError(String msg);
    }
}
