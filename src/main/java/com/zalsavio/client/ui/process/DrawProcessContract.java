/*
 * Pairs the drawing-process screen's view callbacks with an empty presenter interface; the view
 * receives teacher videos, drawing categories and error messages.
 */
package com.zalsavio.client.ui.process;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.follow.DrawTypeBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;

/**
 * Description: 绘画过程契约类
 */
public class DrawProcessContract {

    public interface View extends IBaseView {
        void showError(String message);
        void showTeacherVideos(TeacherVideoBean teacherVideos);
        /**
         * 显示绘画分类
         */
        void showDrawTypes(DrawTypeBean drawTypeBean);
    }

    public interface Presenter {

    }
}
