/*
 * Builds the learner's own course page: profile and study statistics, up to three class courses,
 * up to three one-to-one bookings, recommended courses and an unpaid-order marker. The first load
 * and every pull-to-refresh go through refreshData, which asks the presenter for five things. The
 * presenter answers through the show... callbacks, which fill three adapters. Class and one-to-one
 * results also keep the earliest upcoming start time in DataPreferences and post
 * StartMyCourseTimerEvent. Contract state is read from and written to the host
 * NetSchoolMainActivity, so the fragment only works when attached to that activity. Cancelling a
 * booking goes onOneByOneSelected, then showCancelDialog, then the presenter, then
 * onCancelSuccess, which reloads the one-to-one list.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.AddOrderEvent;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.event.ShowGuideViewEvent;
import com.client.ytkorean.netschool.event.StartMyCourseTimerEvent;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyOneByOneCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.NetSchoolFeedBackActivity;
import com.client.ytkorean.netschool.ui.my.activity.NetSchoolUserInfoActivity;
import com.client.ytkorean.netschool.ui.my.activity.SettingActivity;
import com.client.ytkorean.netschool.ui.my.adapter.MyCourseAdapter;
import com.client.ytkorean.netschool.ui.my.adapter.OneByOneCourseAdapter;
import com.client.ytkorean.netschool.ui.my.adapter.RecommendCourseAdapter;
import com.client.ytkorean.netschool.ui.my.contract.MyCourseContract;
import com.client.ytkorean.netschool.ui.my.presenter.MyCoursePresenter;
import com.client.ytkorean.netschool.ui.order.MyOrderActivity;
import com.client.ytkorean.netschool.widget.component.TwoComponent;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * Acts as the presenter's view and as the click listener for all three adapters and for the page's
 * own buttons, so row buttons inside the lists call back into this class.
 */
public class MyCourseFragment extends BaseFragment<MyCoursePresenter> implements MyCourseContract.View, MyCourseAdapter.OnMyCourseButtonClickListener,
        View.OnClickListener, RecommendCourseAdapter.OnRecommendCourseButtonClickListener, OneByOneCourseAdapter.On1v1CourseButtonClickListener {

    /**
     * Shown only when the one-to-one response has no bookings and hidden as soon as it has at
     * least one.
     */
    public View v_empty;
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public LinearLayout ll_top;
    public RoundedImageView iv_avatar;
    public TextView tv_name;
    public LinearLayout bt_close;
    public ImageView iv_bg;
    public ShadowRelativeLayout rlContainer;
    public RelativeLayout rlRoot;
    public ScrollView sv_root;
    public RelativeLayout llContracts;
    public LinearLayout btSetting;
    public TextView bt_sign;
    public TextView tv_not_signed;
    public TextView tv_my_course_learn_today;
    public TextView tv_my_course_study_days;
    public TextView tv_my_course_remaining_courses;
    public TextView bt_all_1v1;
    public RelativeLayout rlMy1v1;
    public TextView btPre;
    public RecyclerView rv_my_1v1;


    public TextView bt_all_classes;
    public LinearLayout llMyClass;
    public LinearLayout llCourseRecommendation;
    public RecyclerView rv_my_class;
    public LinearLayout btFeedback;
    public NestedRecyclerView rv_course_recommendation;
    public LinearLayout btOrder;
    public TextView btCourseCenter;
    public LinearLayout llImportantNotice;
    public LinearLayout llMy1v1;
    public ImageView ivIcon;
    public View mRedPoint;

    /**
     * Built on the first cancel request and reused afterwards; dismissDialog clears it so a fresh
     * one is built against the current activity.
     */
    public DialogCurrency cancelDialog;


    public MyCourseAdapter myClassAdapter;
    public OneByOneCourseAdapter oneByOneAdapter;
    public RecommendCourseAdapter recommendAdapter;
    /**
     * Booking chosen for cancellation; the dialog's confirm listener reads this field at click
     * time, so a dialog built once still cancels the most recent selection.
     */
    public OneByOneCourseBean.DataBean selectedLesson;

    public static MyCourseFragment newInstance(){
        return new MyCourseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void initView(View view) {

        // The header sits below the status bar plus 30 dp, and the background gets the same amount
        // as a negative bottom margin; with a 72 px status bar and 90 px for 30 dp, the top margin
        // is 162 and the background's bottom margin is -162.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
        topParams.topMargin = statusBarHeight + DensityUtil.dip2px(getContext(), 30f);
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
        bgParams.bottomMargin = -(statusBarHeight + DensityUtil.dip2px(getContext(),30f));
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) bt_close.getLayoutParams();
        closeParams.topMargin = statusBarHeight + DensityUtil.dip2px(getContext(),16f);

        // Adapters must exist before initRefresh starts loading, because the result callbacks
        // write straight into them.
        initRecyclerViews();
        initRefresh();

        // Placeholder count until showOneByOneCourses replaces it with the real number.
        bt_all_1v1.setText(getString(R.string.my_course_all_appointments, 0));
        view.findViewById(R.id.bt_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_contracts).setOnClickListener(this);
        view.findViewById(R.id.bt_feedback).setOnClickListener(this);
        view.findViewById(R.id.bt_course_center).setOnClickListener(this);
        view.findViewById(R.id.bt_pre).setOnClickListener(this);

        this.bt_all_classes.setOnClickListener(this);
        this.bt_all_1v1.setOnClickListener(this);
        this.iv_avatar.setOnClickListener(this);
        this.tv_name.setOnClickListener(this);
        this.bt_close.setOnClickListener(this);
        this.btOrder.setOnClickListener(this);

        // Sets the sign button from the host's contract flag as it stands when the view is built.
        updateSignButton();
    }

    /**
     * Each list gets a layout manager with scrolling turned off, so the lists do not scroll on
     * their own inside sv_root; every adapter starts empty and is filled later by setNewData.
     */
    public final void initRecyclerViews() {
        CustomLinearLayoutManager classLayoutManager = new CustomLinearLayoutManager(mContext);
        classLayoutManager.setScrollEnabled(false);
        rv_my_class.setLayoutManager(classLayoutManager);
        myClassAdapter = new MyCourseAdapter(mContext, new ArrayList<>());
        myClassAdapter.setOnMyCourseButtonClickListener(this);
        rv_my_class.setAdapter(myClassAdapter);

        CustomLinearLayoutManager oneByOneLayoutManager = new CustomLinearLayoutManager(mContext);
        oneByOneLayoutManager.setScrollEnabled(false);
        rv_my_1v1.setLayoutManager(oneByOneLayoutManager);
        oneByOneAdapter = new OneByOneCourseAdapter(mContext, new ArrayList<>());
        oneByOneAdapter.setOn1v1CourseButtonClickListener(this);
        rv_my_1v1.setAdapter(oneByOneAdapter);

        CustomLinearLayoutManager recommendLayoutManager = new CustomLinearLayoutManager(mContext);
        recommendLayoutManager.setScrollEnabled(false);
        rv_course_recommendation.setLayoutManager(recommendLayoutManager);
        // The recommendation adapter is given the activity's fragment manager rather than this
        // fragment's child manager.
        recommendAdapter = new RecommendCourseAdapter(mContext, requireActivity().getSupportFragmentManager(), new ArrayList<>());
        recommendAdapter.setOnRecommendCourseButtonClickListener(this);
        rv_course_recommendation.setAdapter(recommendAdapter);
    }

    public final void initRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Pulling down starts a refresh only when sv_root itself is scrolled to its top;
                // the check uses sv_root instead of the content view the library passes in.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, sv_root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshData();
            }
        });
        // The loading state and the pull indicator are ended only by showMyCourses or
        // onRequestFailed, so the class-course response decides when refreshing looks finished.
        showLoading();
        refreshData();
    }

    public void scrollToTop() {
        if (this.sv_root != null) {
            this.sv_root.scrollTo(0, 0);
        }
    }

    /**
     * Fires five independent requests; no order of their answers is assumed, and each callback
     * updates only its own part of the page.
     */
    public void refreshData() {
        mPresenter.loadStudyInfo();
        mPresenter.loadMyCourses();
        mPresenter.loadRecommendCourses();
        mPresenter.loadOneByOneCourses();
        mPresenter.loadNotPayOrderCount();
    }

    public void updateSignButton() {
        // Returns early when the views or context are not there yet, since the contract event can
        // call this at any time.
        if (bt_sign == null || tv_not_signed == null || mContext == null) {
            return;
        }
        // Downloading is offered when the host reports a contract, and signing with the not-signed
        // notice otherwise.
        if (((NetSchoolMainActivity) mContext).isHasContracts()) {
            bt_sign.setText(R.string.my_course_download_bt);
            tv_not_signed.setVisibility(View.GONE);
        } else {
            bt_sign.setText(R.string.my_course_sign_bt);
            tv_not_signed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MyCoursePresenter createPresenter() {
        return new MyCoursePresenter(this);
    }

    @Override
    public void showStudyInfo(StudyInfoBean bean) {
        // Only the first element of the data list is used; an empty or null list leaves every
        // field as it was.
        if (bean.getData() != null && bean.getData().size() > 0) {
            if (!TextUtils.isEmpty(bean.getData().get(0).getIcon())) {
                ImageLoader.getInstance().loadImage(iv_avatar, bean.getData().get(0).getIcon());
            }
            if (!TextUtils.isEmpty(bean.getData().get(0).getNickName())) {
                tv_name.setText(bean.getData().get(0).getNickName());
            }
            // The payment flag is also stored globally; a value of 1 shows the order button and
            // hides feedback, and any other value does the reverse.
            Constants.User.payment = bean.getData().get(0).getPayment();
            if (bean.getData().get(0).getPayment() == 1) {
                btOrder.setVisibility(View.VISIBLE);
                btFeedback.setVisibility(View.GONE);
            } else {
                btOrder.setVisibility(View.GONE);
                btFeedback.setVisibility(View.VISIBLE);
            }
            // getColorStr styles the number inside the formatted sentence; with 25 minutes, the
            // "25" within the my_course_minute text gets MyCourseTxStyle.
            tv_my_course_learn_today.setText(StringUtils.getColorStr(mContext, mContext.getString(R.string.my_course_minute, bean.getData().get(0).getMinutes()), String.valueOf(bean.getData().get(0).getMinutes()), R.style.MyCourseTxStyle));
            tv_my_course_study_days.setText(StringUtils.getColorStr(mContext, mContext.getString(R.string.my_course_day, bean.getData().get(0).getDay()), String.valueOf(bean.getData().get(0).getDay()), R.style.MyCourseTxStyle));
            // An empty or null balance is shown as "0", so the styled part always has something to
            // match.
            String countPoint = "0";
            if (!TextUtils.isEmpty(bean.getData().get(0).getBalance())) {
                countPoint = bean.getData().get(0).getBalance();
            }
            tv_my_course_remaining_courses.setText(StringUtils.getColorStr(mContext, mContext.getString(R.string.my_course_point, countPoint), countPoint, R.style.MyCourseTxStyle));
        }
    }

    @Override
    public void showMyCourses(MyCourseBean bean) {
        mPtrClassicFrameLayout.refreshComplete();
        hideLoading();
        // Reset to 0 first so that an empty response shows a zero count instead of the previous
        // one.
        bt_all_classes.setText(getString(R.string.my_course_all_classes, 0));
        if (bean.getData() != null && bean.getData().size() > 0) {
            // The label counts every course returned, but the list only gets the lessons of the
            // first three; with five courses the label shows 5 and the adapter holds 3 rows.
            bt_all_classes.setText(getString(R.string.my_course_all_classes, bean.getData().size()));
            List<MyCourseBean.DataBean.DataSubBean> data = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                if (i < 3) {
                    data.add(bean.getData().get(i).getLessons());
                }
            }

            for (MyCourseBean.DataBean.DataSubBean item : data) {
                // Keeps the earliest future start in preferences, where 0 means none is stored;
                // with 0 stored and lessons at now+2h and now+1h, the loop ends with now+1h. The
                // stored value is shared with the one-to-one list, so it becomes the minimum over
                // both.
                if (item.getStartDate() > TimeUtil.getCurrentTime() && (DataPreferences.getInstance().getCourseLatelyTime() == 0 || item.getStartDate() < DataPreferences.getInstance().getCourseLatelyTime())) {
                    DataPreferences.getInstance().setCourseLatelyTime(item.getStartDate());
                }
            }
            // The interval is set and the timer event posted only after the stored start time has
            // been updated by the loop above.
            DataPreferences.getInstance().setCourseIntervalTime();
            EventBus.getDefault().post(new StartMyCourseTimerEvent());
            myClassAdapter.setNewData(data);

            // Index 0 exists because the response was non-empty; the contracts dialog appears when
            // the user has no contract and the first lesson's showType is not 2.
            if (!((NetSchoolMainActivity) mContext).isHasContracts() && myClassAdapter.getData().get(0).getShowType() != 2) {
                ((NetSchoolMainActivity) mContext).showContractsDialog();
            }
            // The guide is shown only once; the 100 ms delay lets the first row be laid out before
            // getViewByPosition looks for its rl_bg view.
            if (!DataPreferences.getInstance().isOpenGuideTwo() && myClassAdapter.getData().size() > 0) {
                rv_my_class.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuide(myClassAdapter.getViewByPosition(rv_my_class, 0, R.id.rl_bg));
                    }
                }, 100);

            }
        }
    }

    @Override
    public void showOneByOneCourses(OneByOneCourseBean bean) {
        // Reset to 0 first so that an empty response clears the previous count.
        bt_all_1v1.setText(getString(R.string.my_course_all_appointments, 0));
        if (bean.getData() != null && bean.getData().size() > 0) {
            bt_all_1v1.setText(getString(R.string.my_course_all_appointments, bean.getData().size()));
            List<OneByOneCourseBean.DataBean> data = new ArrayList<>();
            // At most the first three bookings are shown; the label still counts all of them.
            if (bean.getData().size() > 3) {
                data.addAll(bean.getData().subList(0, 3));
            } else {
                data.addAll(bean.getData());
            }
            // Unlike the class loop, this scan covers every booking, not only the three shown,
            // when looking for the earliest future start.
            for (OneByOneCourseBean.DataBean item : bean.getData()) {
                if (item.getStartDate() > TimeUtil.getCurrentTime() && (DataPreferences.getInstance().getCourseLatelyTime() == 0 || item.getStartDate() < DataPreferences.getInstance().getCourseLatelyTime())) {
                    DataPreferences.getInstance().setCourseLatelyTime(item.getStartDate());
                }
            }
            DataPreferences.getInstance().setCourseIntervalTime();
            EventBus.getDefault().post(new StartMyCourseTimerEvent());
            oneByOneAdapter.setNewData(data);
            v_empty.setVisibility(View.GONE);
            // Any non-empty booking list prompts the contracts dialog when the user has no
            // contract; showType is not checked here.
            if (!((NetSchoolMainActivity) mContext).isHasContracts()) {
                ((NetSchoolMainActivity) mContext).showContractsDialog();
            }
        } else {
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openCourseUrl(OneByOneCourseBean.DataBean bean) {
        // A null booking or an empty URL gives a "no url" toast instead of opening the browser.
        if (bean != null && !TextUtils.isEmpty(bean.getCourseUrl())) {
            AppUtils.openWeb(getContext(), bean.getCourseUrl());
        } else {
            showToastMessage(getString(com.client.ytkorean.library_base.R.string.nourl));
        }
    }

    @Override
    public void showRecommendCourses(CourseRecommendBean bean) {
        // An empty or null response keeps whatever recommendations were already shown.
        if (bean.getData() != null && bean.getData().size() > 0) {
            recommendAdapter.setNewData(bean.getData());
        }
    }

    @Override
    public void showRedPoint(NotPayOrderCountBean bean) {
        // The data value is the unpaid order count; the dot shows for any count above zero.
        if (bean.getData() > 0) {
            mRedPoint.setVisibility(View.VISIBLE);
        } else {
            mRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelSuccess() {
        showToastMessage(getString(R.string.cancel_1v1_course_success));
        // Only the one-to-one list is reloaded after a cancel, not the whole page.
        mPresenter.loadOneByOneCourses();
    }

    @Override
    public void onClassCourseClick(MyCourseBean.DataBean.DataSubBean bean) {
        // Opens the class screen with both the course id and the lesson id from the row.
        ClassesCourseActivity.start(getActivity(), bean.getCourseId(), bean.getId());
    }

    @Override
    public void onRecommendMoreClick(int courseCategoryId) {
        Bundle data = new Bundle();
        data.putInt(AllCourseActivity.EXTRA_CATEGORY_ID, courseCategoryId);
        // Opens the full course list for the row's category, starting at position 0.
        data.putInt(AllCourseActivity.EXTRA_POSITION, 0);
        startActivity(AllCourseActivity.class, data);
    }

    @Override
    public void onOneByOneSelected(OneByOneCourseBean.DataBean bean) {
        selectedLesson = bean;
        showCancelDialog();
    }

    public final void showCancelDialog() {
        String title = getString(R.string.all_1v1_course_cancel_tip_1);
        // Milliseconds until the lesson starts. A lesson 8 hours away gives 28,800,000, which is
        // not under 21,600,000 but is under 43,200,000, so tip_3 is used. Anything 24 hours or
        // more away keeps tip_1, and a lesson already started gives a negative value and tip_4.
        long timeToStart = selectedLesson.getStartDate() - TimeUtil.getCurrentTime();
        // Tip depends on whether the lesson starts within 6, 12 or 24 hours
        if (timeToStart < 21600000L) {
            title = getString(R.string.all_1v1_course_cancel_tip_4);
        } else if (timeToStart < 43200000L) {
            title = getString(R.string.all_1v1_course_cancel_tip_3);
        } else if (timeToStart < 86400000L) {
            title = getString(R.string.all_1v1_course_cancel_tip_2);
        }

        // The confirm listener is attached once and passes the lesson id of selectedLesson as it
        // is at click time; the cancel button does nothing beyond closing.
        if (cancelDialog == null) {
            cancelDialog = new DialogCurrency.Builder(mActivity)
                    .setOnBtClickListener(new DialogCurrency.OnBtClickListener() {
                        @Override
                        public void onConfirmClick(View view) {
                            mPresenter.cancelOneByOneCourse(selectedLesson.getLessonId());
                        }

                        @Override
                        public void onCancelClick(View view) {
                        }
                    }).build();
        }
        // Content, background and cancel visibility are set on every call, so a reused dialog
        // always shows the tip for the current booking.
        cancelDialog.show();
        cancelDialog.setContent(title);
        cancelDialog.setContentBackground(R.drawable.wdkc_qbyy_wind_bg);
        cancelDialog.setCancelVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_close) {
            // Closes the whole main activity, if the activity manager still tracks one, rather
            // than just this fragment.
            if (MyActivityManager.getInstance().getActivity(NetSchoolMainActivity.class) != null) {
                MyActivityManager.getInstance().getActivity(NetSchoolMainActivity.class).finish();
            }
        } else if (v.getId() == R.id.bt_setting) {
            startActivity(SettingActivity.class);
        } else if (v.getId() == R.id.bt_all_classes) {
            startActivity(AllMyCourseActivity.class);
        } else if (v.getId() == R.id.bt_all_1v1) {
            startActivity(AllMyOneByOneCourseActivity.class);
        } else if (v.getId() == R.id.bt_course_center) {
            // Switches sections by posting SwitchFragmentEvent instead of calling the host
            // directly.
            EventBus.getDefault().post(new SwitchFragmentEvent(2));
        } else if (v.getId() == R.id.bt_feedback) {
            startActivity(NetSchoolFeedBackActivity.class);
        } else if (v.getId() == R.id.ll_contracts) {
            if (mContext != null) {
                // Matches the sign button text: without a contract this opens the signing screen,
                // and with one it asks the host for storage permission and the download.
                if (!((NetSchoolMainActivity) mContext).isHasContracts()) {
                    startActivity(ContractsActivity.class);
                } else {
                    ((NetSchoolMainActivity) mContext).requestStoragePermissionAndDownload();
                }
            }
        } else if (v.getId() == R.id.bt_pre) {
            EventBus.getDefault().post(new SwitchFragmentEvent(1));
        } else if (v.getId() == R.id.iv_avatar || v.getId() == R.id.tv_name) {
            startActivity(NetSchoolUserInfoActivity.class);
        } else if (v.getId() == R.id.bt_order) {
            startActivity(MyOrderActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
        ((NetSchoolMainActivity) mContext).setHasContracts(true);
        updateSignButton();
    }

    /**
     * Does nothing once the activity is gone or finishing; otherwise it posts to rv_my_1v1's
     * message queue so the redraw runs on the UI thread after pending layout.
     */
    public void updateClassTime() {
        LogUtil.d("ClassTime","updateClassTime");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        rv_my_1v1.post(new Runnable() {
            @Override
            public void run() {
                // Only the first one-to-one row is redrawn, while every class row is redrawn.
                if (oneByOneAdapter.getData().size() > 0) {
                    oneByOneAdapter.notifyItemChanged(0);
                }

                if (myClassAdapter.getData().size() > 0) {
                    myClassAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastUtil.showToastLong(mActivity, errorMsg);
    }

    @Override
    public void onRequestFailed(String errorMsg) {
        // A failure also ends the pull indicator and loading state, so the page never stays stuck
        // refreshing.
        mPtrClassicFrameLayout.refreshComplete();
        hideLoading();
        ToastUtil.showToastLong(mActivity, errorMsg);
    }

    /**
     * Counts the rows actually shown, at most three from each list, not the totals returned by the
     * server.
     */
    public int getTotalCourseCount() {
        int count = 0;
        if (oneByOneAdapter != null) {
            count = oneByOneAdapter.getData().size();
        }

        if (myClassAdapter != null) {
            count += myClassAdapter.getData().size();
        }

        return count;
    }

    @Override
    public void onSuccessMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void onErrorMessage(String errorMsg) {
        ToastUtil.showToastLong(requireContext(), errorMsg);
    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtil.showToastLong(requireContext(), toastMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed with the view, so it does not outlive the window it was shown
        // over.
        dismissDialog();
    }

    public final void dismissDialog() {
        if (cancelDialog != null) {
            if (cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            // Clearing the field makes the next showCancelDialog build a new dialog.
            cancelDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddOrderEvent event) {
        // The event can arrive before the view exists, so a null dot is skipped; the count decides
        // the dot just as in showRedPoint.
        if (mRedPoint !=null){
            if (event.getCount() > 0) {
                mRedPoint.setVisibility(View.VISIBLE);
            } else {
                mRedPoint.setVisibility(View.GONE);
            }
        }

    }

    public void showGuide(View targetView) {
        GuideBuilder builder = new GuideBuilder();
        // Dims the page with alpha 150 and highlights the target with 20 corner radius and 10
        // padding.
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // Marking the guide as seen once it appears stops showMyCourses from showing it
                // again.
                DataPreferences.getInstance().setOpenGuideTwo(true);
            }

            @Override
            public void onDismiss() {
                // Dismissing the guide posts ShowGuideViewEvent for any subscriber that wants to
                // act next.
                EventBus.getDefault().post(new ShowGuideViewEvent());
            }
        });
        builder.addComponent(new TwoComponent());
        // Needs the context to be an Activity, because the guide is shown over the activity.
        builder.createGuide().show((Activity) mContext);
    }

    @Override
    public void initData() {
    }
}
