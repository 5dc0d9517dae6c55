/*
 * Declares the callbacks the my-courses presenter drives: each show method receives a bean whose
 * msg was exactly "success", and each error method receives the failing msg or the exception's
 * message. Presenter declares nothing and only types the presenter side of the pair.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;

/**
 * The my-courses page and what its presenter hands it.
 */
public class MyCourseContract {

    /**
     * Error callbacks may receive null when a request failed with an exception that carries no
     * message.
     */
    public interface View extends IBaseView {
        void showStudyInfo(StudyInfoBean bean);

        void showMyCourses(MyCourseBean bean);

        void showOneByOneCourses(OneByOneCourseBean bean);

        void showRecommendCourses(CourseRecommendBean bean);

        void showRedPoint(NotPayOrderCountBean bean);

        /**
         * Called with no data once a 1v1 lesson cancel returns msg "success".
         */
        void onCancelSuccess();

        /** The class courses could not be loaded: the refresh ends. */
        void onRequestFailed(String errorMsg);

        /** Another part of the page could not be loaded. */
        void onMessageError(String errorMsg);

        void onSuccessMessage(String message);

        /** An action failed. */
        void onErrorMessage(String errorMsg);
    }

    public interface Presenter {
    }
}
