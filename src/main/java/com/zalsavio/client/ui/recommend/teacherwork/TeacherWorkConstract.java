/*
 * Defines the callbacks the teacher-work screen receives and an empty presenter contract. The
 * presenter calls a show method with each fetched bean, or calls showError with a message when a
 * fetch fails.
 */
package com.zalsavio.client.ui.recommend.teacherwork;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.recommend.TeacherWorkBean;

public class TeacherWorkConstract {

    public interface View extends IBaseView {

        void showTeacherWorks(TeacherWorkBean bean);

        void showError(String message);

        void showTeacherVideos(TeacherVideoBean bean);

        void showMoreVideos(TeacherVideoBean bean, int pos);

        void showBanner(BannerListBean bean);
    }

    public interface Presenter {

    }
}
