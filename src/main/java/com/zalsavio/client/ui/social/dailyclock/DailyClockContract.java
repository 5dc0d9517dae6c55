/*
 * Declares the callbacks the presenter makes into the daily check-in screen: one for errors and
 * one for each kind of server reply, made only after the presenter sees a success message. The two
 * callbacks that carry a position hand back the adapter index given when the request was made, so
 * the view can insert or remove rows there.
 */
package com.zalsavio.client.ui.social.dailyclock;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.dub.TokenResultBean;
import com.zalsavio.client.module.social.CheckClockBean;
import com.zalsavio.client.module.social.ClockPeopleBean;
import com.zalsavio.client.module.social.SingleClockBean;
import com.zalsavio.client.module.social.StudentClockMoreBean;
import com.zalsavio.client.module.social.StudentDailyClockBean;

public class DailyClockContract {
    public interface Presenter {}
    public interface View extends IBaseView {
        void showError(String msg);
        void showDailyClocks(StudentDailyClockBean bean);
        void onTokenResult(TokenResultBean tokenResultBean);
        void showMoreClocks(StudentClockMoreBean studentClockMoreBean,int position);
        void onCheckClock(CheckClockBean checkClockBean);
        void showClockPeople(ClockPeopleBean clockPeopleBean);
        void onSingleClockAdded(SingleClockBean singleClockBean);
        void onDeleteSuccess(BaseData baseData,int position);
    }
}
