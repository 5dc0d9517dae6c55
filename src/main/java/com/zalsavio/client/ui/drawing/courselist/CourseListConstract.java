/*
 * Declares the contract between the course list screen and its presenter: the view receives the
 * video menu, the course list, or an error message, and the presenter side declares no methods.
 */
package com.zalsavio.client.ui.drawing.courselist;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.drawing.CourseListBean;
import com.zalsavio.client.module.video.VideoMenuBean;

public class CourseListConstract {

    public interface Presenter{

    }

    public interface View extends IBaseView {
        void showVideoMenu(VideoMenuBean videoMenuBean);

        void showCourses(CourseListBean courseListBean);

        void showError(String errorMsg);
    }
}
