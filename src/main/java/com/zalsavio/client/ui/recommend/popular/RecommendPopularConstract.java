/*
 * Declares the contract between the popular recommendations screen and its presenter. Each View
 * callback receives one loaded response for a section of the page, such as banners, new classes,
 * live lessons, teacher videos or student works. There are three error callbacks: a general one,
 * plus separate ones for the user study plan and the home banner, so those two sections report
 * failures apart from the shared error path.
 */
package com.zalsavio.client.ui.recommend.popular;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.HomeBannerBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.module.recommend.HomePicturesBean;
import com.zalsavio.client.module.recommend.OnlinePathBean;
import com.zalsavio.client.module.recommend.OnlineStatusBean;
import com.zalsavio.client.module.recommend.StudentWorksBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.recommend.UserStudyBean;

public class RecommendPopularConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
        void showBannerList(BannerListBean data);

        void showNewClass(HomeNewClassBean data);

        void showUserStudy(UserStudyBean data);

        void showBaseData(BaseData bean);

        void showTeacherVideos(TeacherVideoBean bean);

        void showUserStudyError(String msg);

        void showHomeBanner(HomeBannerBean homeBannerBean);

        void showHomeBannerError(String msg);

        void showHomePictures(HomePicturesBean bean);

        void showOnlinePath(OnlinePathBean data);

        void showOnlineStatus(OnlineStatusBean data);

        /**
         * pos comes back unchanged from the page request, so the view can place the page in the
         * slot that asked for it.
         */
        void showTeacherVideoPage(TeacherVideoBean data, int pos);

        void showError(String msg);

        void showStudentWorks(StudentWorksBean bean);
    }
}
