/*
 * Drives the "me" tab. It shows the profile, VIP state, work and collection counts and the
 * unread-message badge, and routes taps to other screens. Results arrive from MyPresenter
 * callbacks and from EventBus. showUserDetail reposts the profile as a LoginSuccessEvent; loginSuc
 * then fills the global Constants.User fields and the views, and onResume redraws from those
 * globals. The fragment subscribes to events between initView and onDestroyView. The logout paths
 * wipe preferences, token and globals through clearUserData and zero both badges. The unread count
 * is cached under "redPoint" so initView can show it before any request returns.
 */
package com.zalsavio.client.ui.my;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.widget.component.OneComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.common.MyApplication;
import com.zalsavio.client.event.AddRedPointEvent;
import com.zalsavio.client.event.ExitLoginEvent;
import com.zalsavio.client.event.LoginOutEvent;
import com.zalsavio.client.event.LoginSuccessEvent;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.InterWebToken;
import com.zalsavio.client.module.message.UserMessageBean;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.ui.drawing.picture.PictureStudyCollectActivity;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.ui.my.feedback.FeedBackActivity;
import com.zalsavio.client.ui.my.userinfo.UserInfoActivity;
import com.zalsavio.client.ui.my.usermessage.UserMessageListActivity;
import com.zalsavio.client.ui.my.userrecord.UserRecordActivity;
import com.zalsavio.client.ui.vip.PrivilegeCenterActivity;
import com.zalsavio.client.utils.BadgeUtil;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.SpannableUtils;
import com.zalsavio.client.utils.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyConstract.View {

    @BindView(R.id.tv_dub_group)
    public TextView tvDubGroup;
    @BindView(R.id.rl_know_circle)
    public LinearLayout rlKnowCircle;
    @BindView(R.id.web_class)
    public TextView webClass;
    @BindView(R.id.rl_msg)
    public RelativeLayout rlMsg;
    @BindView(R.id.rl_vip)
    public LinearLayout rlVip;
    @BindView(R.id.rl_collect)
    public RelativeLayout rlCollect;
    @BindView(R.id.rl_my_record)
    public RelativeLayout rlMyRecord;


    @BindView(R.id.iv_avatar)
    public RoundedImageView ivAvatar;

    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.edit_name_iv)
    public ImageView editNameIv;
    @BindView(R.id.user_msg_num)
    public TextView userMsgNum;
    @BindView(R.id.user_msg)
    public ImageView userMsg;
    @BindView(R.id.iv_vip_logo)
    public ImageView ivVipLogo;
    @BindView(R.id.tv_vip_status)
    public TextView tvVipStatus;
    @BindView(R.id.tv_vip_time)
    public TextView tvVipTime;
    @BindView(R.id.tv_work_num)
    public TextView tvWorkNum;
    @BindView(R.id.tv_collect_num)
    public TextView tvCollectNum;
    @BindView(R.id.tv_record_num)
    public TextView tvRecordNum;
    @BindView(R.id.tv_todayMin)
    public TextView tvTodayMin;
    @BindView(R.id.tv_todayMinCl)
    public TextView tvTodayMinCl;
    @BindView(R.id.tv_targetDayCl)
    public TextView tvTargetDayCl;
    @BindView(R.id.rl_target)
    public ShadowLinearLayout rlTarget;
    @BindView(R.id.tv_message_num)
    public TextView tvMessageNum;
    @BindView(R.id.iv_message)
    public ImageView ivMessage;
    public TextView tvMessage;
    @BindView(R.id.tv_fanjuGroup)
    public TextView tvFanjuGroup;
    @BindView(R.id.tv_knowCircle)
    public TextView tvKnowCircle;
    @BindView(R.id.tv_ask)
    public TextView tvAsk;
    @BindView(R.id.iv_ask)
    public ImageView ivAsk;
    @BindView(R.id.user_wx)
    public TextView userWx;
    @BindView(R.id.user_feedback)
    public TextView userFeedback;
    @BindView(R.id.iv_userinfo)
    public ImageView ivUserinfo;
    public MainActivity mainActivity;
    /**
     * Holds the latest profile from a LoginSuccessEvent. It is null after clearUserData. The
     * profile-edit click builds one from the global user fields when it is null.
     */
    public UserDetailBean userDetail;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public MyPresenter createPresenter() {
        // The presenter receives this fragment as its View, so its results come back through the
        // MyConstract.View callbacks below.
        return new MyPresenter(this);
    }

    @Override
    public void initListeners() {
    }


    /**
     * 显示引导
     */
    public void showGuide() {
        // The guide is offered only while the "guide one" flag is unset and the class entry is
        // actually visible. With hideWebClass on, it is never shown.
        if (!DataPreferences.getInstance().isOpenGuideOne()) {
            if (webClass != null && webClass.getVisibility() == View.VISIBLE) {
                // showGuideView runs 100 ms later from the view's own message queue, not inline.
                webClass.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView(webClass);
                    }
                }, 100);

            }
        }
    }

    /**
     * 引导框
     */
    public void showGuideView(View view) {
        // Target, alpha, padding and graph style configure the guide highlight around the given
        // view.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetPadding(10)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // The seen-flag is written only once the guide has actually been shown, so a guide
                // that never appears is offered again next time.
                DataPreferences.getInstance().setOpenGuideOne(true);
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new OneComponent());
        // This requires mContext to be an Activity; any other Context fails at this cast.
        builder.createGuide().show((Activity) mContext);
    }

    /**
     * 获取用户详情
     **/
    @Override
    public void showUserDetail(UserDetailBean data) {
        // The profile is reposted as an event so that loginSuc here, and any other subscriber,
        // update from the same bean.
        EventBus.getDefault().post(new LoginSuccessEvent(data));
        // The push alias joins a fixed prefix with the global userId, under alias type "WEIXIN".
        // The result callback is left empty.
        PushAgent.getInstance(getContext()).setAlias("userid_paint_" + Constants.User.userId, "WEIXIN", (isSuccess, message) -> {
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddRedPointEvent event) {
        // Logged-out users get no request, so the badge keeps whatever it last showed.
        if (MyApplication.isLogin()) {
            mPresenter.loadPushMessage(1);
        }
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView, so @Subscribe handlers only run while the
        // view and its bound widgets exist.
        EventBus.getDefault().register(this);
        // The host must be MainActivity; onResume later reads todayLearnTime from it.
        mainActivity = (MainActivity) getActivity();
        // When logged in, the detail request's result returns through showUserDetail. Otherwise
        // the name shows the logged-out label and the small message count is hidden.
        if (MyApplication.isLogin()) {
            //获取用户详情
            mPresenter.loadUserDetail();
        } else {
            username.setText("未登录");
            userMsgNum.setVisibility(View.GONE);
        }
        // The last count stored by showPushMessage, defaulting to 0. For example, a stored 120
        // sets the launcher badge to 120 and the tab text to "99+".
        int num = (int) SharedPreferenceUtil.get(getContext(), "redPoint", 0);
        BadgeUtil.setBadgeCount(getContext(), num, R.drawable.badge);
        updateMessageBadge(num);
        // The class entry follows the global hideWebClass flag each time the view is built.
        if (BaseApplication.hideWebClass){
            webClass.setVisibility(View.GONE);
        }else {
            webClass.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showToast(String msg) {
        showShortToast(msg);
    }

    /**
     * Caps the displayed count at two digits. For example, 5 shows "5", 100 shows "99+", and 0 or
     * any negative value hides the badge.
     */
    public final void updateMessageBadge(int num) {
        if (num > 0) {
            tvMessageNum.setText(num > 99 ? "99+" : String.valueOf(num));
            tvMessageNum.setVisibility(View.VISIBLE);
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(ExitLoginEvent event) {
        clearUserData();
        updateMessageBadge(0);
        BadgeUtil.resetBadgeCount(getActivity(), R.drawable.badge);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are torn down stops event handlers from touching unbound
        // widgets.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Reloads the profile when the "me" tab is chosen again; a page whose view is not made yet
     * loads it in initView.
     */
    public void refresh() {
        if (getView() != null && MyApplication.isLogin()) {
            mPresenter.loadUserDetail();
        }
    }

    @Override
    public void onResume() {
        // Each time the tab returns, a logged-in user gets a fresh count request; a logged-out
        // user sees the badge cleared at once.
        super.onResume();
        if (MyApplication.isLogin()) {
            mPresenter.loadPushMessage(1);
        } else {
            updateMessageBadge(0);
        }
        // The cached bean is overwritten from the globals, so the bundle passed to
        // UserInfoActivity on the next tap matches what the edit screen last stored.
        if (userDetail != null) {
            userDetail.getData().setSex(Constants.User.sex);
            userDetail.getData().setIcon(Constants.User.icon);
            userDetail.getData().setNickName(Constants.User.nickName);
            // A zero collection count leaves the previous label in place here.
            if (userDetail.getData().getCollectNum() > 0) {
                tvCollectNum.setText("教程/资料(" + userDetail.getData().getCollectNum() + ")");
            }
            // For example, worksCnt 3 and likeNum 10 give "作业3      获赞10".
            tvWorkNum.setText("作业" + userDetail.getData().getWorksCnt() + "      获赞" + userDetail.getData().getLikeNum());
        }
        // vipStatus 1 selects the member look. vipEndTime is the yyyy-MM-dd string that loginSuc
        // stored, shown with "到期" after it.
        if (Constants.User.vipStatus == 1) {
            ivVipLogo.setImageResource(R.drawable.vip_title);
            tvVipTime.setText(Constants.User.vipEndTime + "到期");
            tvVipStatus.setText("更多特权");
        } else {
            ivVipLogo.setImageResource(R.drawable.vip_no);
            tvVipStatus.setText("立即开通");
            tvVipTime.setText("开通会员，畅学全场");
        }
        // After clearUserData the icon is "", so this branch is skipped and the default avatar and
        // name stay.
        if (!TextUtils.isEmpty(Constants.User.icon)) {
            ImageLoader.getInstance(getContext()).loadImage(ivAvatar, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
            username.setText(Constants.User.nickName);
        }
        mPresenter.loadPushMessage(0);
        // Today's minutes come from the host activity, concatenated into a string. This requires
        // mainActivity to be set.
        tvTodayMin.setText(mainActivity.todayLearnTime + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSuccessEvent event) {
        // The event must carry a bean with non-null data, since every line below dereferences it.
        userDetail = event.getUserDetail();
        // The global user fields are updated first so onResume and the edit screen read the same values.
        Constants.User.icon = userDetail.getData().getIcon();
        Constants.User.nickName = userDetail.getData().getNickName();
        Constants.User.sex = userDetail.getData().getSex();
        Constants.User.vipStatus = userDetail.getData().getIsMembers();
        // The end time is formatted as yyyy-MM-dd once here, then reused by onResume through
        // vipEndTime.
        Constants.User.vipEndTime = TimeUtil.longToString(userDetail.getData().getEndTime(), "yyyy-MM-dd");
        ImageLoader.getInstance(getContext()).loadImage(ivAvatar, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
        username.setText(userDetail.getData().getNickName());
        if (userDetail.getData().getCollectNum() > 0) {
            tvCollectNum.setText("教程/资料(" + userDetail.getData().getCollectNum() + ")");
        }
        // The member check reads isMembers straight from the bean, matching the vipStatus value
        // just stored.
        if (userDetail.getData().getIsMembers() == 1) {
            ivVipLogo.setImageResource(R.drawable.vip_title);
            tvVipTime.setText(TimeUtil.longToString(userDetail.getData().getEndTime(), "yyyy-MM-dd") + "到期");
            tvVipStatus.setText("更多特权");
        } else {
            ivVipLogo.setImageResource(R.drawable.vip_no);
            tvVipStatus.setText("立即开通");
            tvVipTime.setText("开通会员，畅学全场");
        }
        tvWorkNum.setText("作业" + userDetail.getData().getWorksCnt() + "      获赞" + userDetail.getData().getLikeNum());

        // This block sets the final collection label: for example, 4 gives "教程/资料(4)" and 0 gives
        // the plain "教程/资料".
        if (userDetail.getData().getCollectNum() != 0) {
            tvCollectNum.setText("教程/资料(" + userDetail.getData().getCollectNum() + ")");
        } else {
            tvCollectNum.setText("教程/资料");
        }

        // A zero count uses INVISIBLE, which keeps the badge's space; above 99 it shows "99+" as
        // updateMessageBadge does.
        if (userDetail.getData().getPushMsgCnt() == 0) {
            tvMessageNum.setVisibility(View.INVISIBLE);
        } else {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(userDetail.getData().getPushMsgCnt() > 99 ? "99+" : userDetail.getData().getPushMsgCnt() + "");
        }
    }


    @Override
    public void resetUiOnLogout() {
        // The presenter's logout callback performs the same reset as the ExitLoginEvent handler.
        clearUserData();
        updateMessageBadge(0);
        BadgeUtil.resetBadgeCount(getActivity(), R.drawable.badge);
    }

    /**
     * 清除用户相关数据
     **/
    public final void clearUserData() {
        // Global login state is cleared first: preferences, token, name, icon, userInfo and the
        // app's login info. Then the cached bean is dropped.
        SharedPreferenceUtil.clear(getContext());
        BaseApplication.token = "";
        Constants.User.nickName = "";
        Constants.User.icon = "";
        Constants.User.userInfo = null;
        MyApplication.getInstance().clearLoginInfo();
        userDetail = null;

        // The views go back to their logged-out text and default avatar. This needs the views to
        // be bound.
        username.setText(getString(R.string.default_user_name));
        ivAvatar.setImageResource(R.drawable.default_headimg);
        userMsgNum.setVisibility(View.GONE);
        tvRecordNum.setText("-");
        tvWorkNum.setText(getString(R.string.use_time_empty));
        tvCollectNum.setText("教程/资料");

    }


    @OnClick({R.id.iv_avatar, R.id.username, R.id.edit_name_iv, R.id.rl_collect, R.id.rl_msg, R.id.user_msg,
            R.id.iv_userinfo, R.id.user_feedback, R.id.user_wx, R.id.rl_my_record, R.id.rl_know_circle, R.id.web_class,
            R.id.rl_vip})
    public void onViewClicked(View view) {
        // Every entry except web_class and user_wx opens its screen only when checkLogin returns
        // true.
        switch (view.getId()) {
            case R.id.rl_know_circle:
                // This entry only records an analytics event for logged-in users and opens
                // nothing.
                if (MyApplication.checkLogin(getActivity())) {
                    MobclickAgent.onEvent(getContext(), "my_know_cirle");
                }
                break;
            case R.id.web_class:  //课堂
                //使用课程token登录
                MobclickAgent.onEvent(getContext(), "my_interWeb");
                // A stored course token opens the net-school route at once. Otherwise the token is
                // fetched, and onWebTokenLoaded navigates.
                if (!TextUtils.isEmpty(DataPreferences.getInstance().getCourseSchoolToken())) {
                    ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
                } else {
                    mPresenter.loadWebToken();
                }
                break;
            case R.id.rl_vip: //会员特权
                MobclickAgent.onEvent(getContext(), "my_message_centre");
                if (MyApplication.checkLogin(getActivity())) {
                    startActivity(PrivilegeCenterActivity.class);
                }
                break;
            case R.id.rl_collect://我的教程资料
                //收藏列表
                MobclickAgent.onEvent(getContext(), "my_works");
                if (MyApplication.checkLogin(getActivity())) {
                    startActivity(PictureStudyCollectActivity.class);
                }
                break;
            case R.id.rl_my_record://我的作业
                MobclickAgent.onEvent(getContext(), "my_works");
                if (MyApplication.checkLogin(getActivity())) {
                    startActivity(UserRecordActivity.class);
                }
                break;
            case R.id.user_msg:
            case R.id.rl_msg://消息
                MobclickAgent.onEvent(getContext(), "my_message_centre");
                if (MyApplication.checkLogin(getActivity())) {
                    startActivity(UserMessageListActivity.class);
                }
                break;
            case R.id.user_wx:
                //显示公众号对话框
                MobclickAgent.onEvent(getContext(), "my_sharewx");
                showWechatDialog();
                break;
            case R.id.user_feedback://意见反馈
                MobclickAgent.onEvent(getContext(), "ChooseComitEvent");
                if (MyApplication.checkLogin(getActivity())) {
                    startActivity(FeedBackActivity.class);
                }
                break;
            case R.id.iv_avatar: //头像
            case R.id.username: //昵称
            case R.id.edit_name_iv:
            case R.id.iv_userinfo:
                if (view.getId() == R.id.iv_userinfo) {
                    MobclickAgent.onEvent(getContext(), "my_setting");
                }
                //修改个人信息
                if (MyApplication.checkLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    // Without a loaded profile, a bean is built from the global icon, name and sex
                    // so UserInfoActivity always gets a non-null "userData". It is kept in
                    // userDetail, which onResume then refreshes.
                    if (null == userDetail) {
                        UserDetailBean.DataBean dataBean = new UserDetailBean.DataBean();
                        dataBean.setIcon(Constants.User.icon);
                        dataBean.setNickName(Constants.User.nickName);
                        dataBean.setSex(Constants.User.sex);
                        userDetail = new UserDetailBean();
                        userDetail.setData(dataBean);
                    }
                    bundle.putSerializable("userData", userDetail);
                    startActivity(UserInfoActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 展示公众号对话框
     */
    public final void showWechatDialog() {
        //显示对话框
        CharSequence title;
        String accountName;
        // A fallback name is used when no official-account code is set. The chosen name appears in
        // the subtitle and is also passed on to the dialog.
        if (!TextUtils.isEmpty(Constants.PublicPost.wxCode)) {
            accountName = Constants.PublicPost.wxCode;
        } else {
            accountName = "示例公众号";
        }
        // The two title lines are tinted #ffff33 and then wrapped in a builder, because the dialog
        // takes a SpannableStringBuilder.
        title = SpannableUtils.changeTextColor(Color.parseColor("#ffff33"), new SpannableString("CG绘画新趋势\n官方活动新趋势"));
        SpannableStringBuilder tip = SpannableStringBuilder.valueOf(title);
        ShowDialogUtils.showCommonDialog(getContext(), "CG绘画资讯", tip, "官方唯一公众号：" + accountName,
                "1.打开微信选择“+”菜单中“添加好友”\n2.选择公众号 粘贴搜索\n3.关注公众号~设置特别关注", R.drawable.gongzhong_1125, accountName, null, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginOut(LoginOutEvent event) {
        // Only the logout request is started here. The UI is reset later by resetUiOnLogout or by
        // the ExitLoginEvent handler.
        mPresenter.logout();
    }

    @Override
    public void showPushMessage(UserMessageBean userMessageBean) {
        // The response must have non-null data. The count drives the badge and is cached so the
        // next initView shows it before any request returns.
        int num = userMessageBean.getData().getPushNum();
        updateMessageBadge(num);
        SharedPreferenceUtil.put(getActivity(), "redPoint", num);
    }

    @Override
    public void onWebTokenLoaded(InterWebToken data) {
        // The token is stored only when the response and its data exist. Navigation then depends
        // on the stored value, so a failed fetch with no earlier token leaves the user on this
        // page.
        if (data != null && data.getData() != null) DataPreferences.getInstance().setCourseSchoolToken(data.getData().getToken());
        if (!TextUtils.isEmpty(DataPreferences.getInstance().getCourseSchoolToken()))
            ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
    }
}
