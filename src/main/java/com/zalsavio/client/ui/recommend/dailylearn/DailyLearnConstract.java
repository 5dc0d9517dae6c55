/*
 * Pairs the daily-learn view and presenter: the view receives a banner list, one last-watched
 * video, a first page of teacher videos, later pages, or an error message, while the presenter
 * interface declares no methods.
 */
package com.zalsavio.client.ui.recommend.dailylearn;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.SingleTeacherVideoBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;

public class DailyLearnConstract {

    public interface View extends IBaseView {

        void showBanner(BannerListBean bannerListBean);

        void showSingleTeacherVideo(SingleTeacherVideoBean singleTeacherVideoBean);


        void showTeacherVideos(TeacherVideoBean teacherVideoBean);

        void showError(String message);

        void showMoreVideos(TeacherVideoBean bean);
    }

    public interface Presenter {
    }
}
