/*
 * Defines the contract between the beginner feed screen and its presenter. The View gets one
 * callback for each of four feed sections and one for an error message. The Presenter interface
 * declares no methods, so the presenter's load calls are made on the concrete class.
 */
package com.zalsavio.client.ui.recommend.debutante;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.module.recommend.StudentWorksBean;
import com.zalsavio.client.module.recommend.TrialClassData;

public class DebutanteConstract {

    /**
     * Each show method receives the raw response of one section; showError receives either a
     * non-success msg or a stream error's message.
     */
    public interface View extends IBaseView {

        /**
         * 猜你喜欢
         */
        void showBannerList(BannerListBean response);

        /**
         * 体验学习
         */
        void showTrialClasses(TrialClassData response);

        /**
         * 新手必修
         */
        void showNewClasses(HomeNewClassBean response);

        /**
         * 学员作品
         */
        void showStudentWorks(StudentWorksBean response);

        /**
         * 错误信息
         */
        void showError(String message);
    }

    public interface Presenter {

    }
}
