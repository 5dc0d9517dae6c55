/*
 * Membership privilege screen: the header reflects the user's VIP state from Constants.User. A
 * three-column privilege grid and a banner list are filled from presenter results. An activation
 * dialog sends codes to the presenter, and its results return through the View callbacks. The
 * dialog, its result text view and a two-second timer are shared across calls: the timer closes
 * the dialog after an activation result, and is cancelled on a new attempt, on dismissal or on
 * destroy.
 */
package com.zalsavio.client.ui.vip;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.KeyboardUtils;
import com.client.ytkorean.library_base.utils.PreferencesUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.netBody.Members;
import com.zalsavio.client.module.temp.TempBean;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.module.vip.MembersListInfoData;
import com.zalsavio.client.module.vip.VipCodeResult;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.ui.vip.adapter.MembersListInfoRvAdapter;
import com.zalsavio.client.utils.SpannableUtil;
import com.zalsavio.client.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description：权益中心
 */
public class PrivilegeCenterActivity extends BaseActivity<PrivilegeCenterPresenter> implements PrivilegeCenterConstract.View {
    public RelativeLayout rlCommit;

    public RecyclerView mRecyclerView;

    public RecyclerView mBanner;

    public ImageView ivVipIcon;

    public TextView tvVipTime;

    public TextView tvVipOpen;

    public ImageView ivCard1;

    public ImageView ivCard2;

    public RoundedImageView ivHead;

    public TextView tvVipDesc;

    public TextView tvVipContent;

    public ImageView ivLeft;

    public View view;
    public MembersListInfoRvAdapter adapter;
    public ExperienceStudyAdapter experienceAdapter;
    /**
     * onResume reloads user details unless this is true, then always resets it to false.
     */
    public boolean isRefresh = false;
    /**
     * These two strings serve as the header label and are also compared in onClick to decide
     * whether to open the membership mini program.
     */
    public String trialText = "限时免费体验7日";
    public String extendText = "延长会员期限";
    public Dialog dialog;
    public CountDownTimer countDownTimer;
    /**
     * Points into the most recently created activation dialog and is kept after that dialog is
     * dismissed.
     */
    public TextView tvResultMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privilege_center;
    }

    @Override
    public PrivilegeCenterPresenter createPresenter() {
        return new PrivilegeCenterPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MembersListInfoRvAdapter(new ArrayList<>());
        mBanner.setLayoutManager(new LinearLayoutManager(getActivity()));
        experienceAdapter = new ExperienceStudyAdapter(new ArrayList<>(), false);
        experienceAdapter.isUseEmpty(true);
        mBanner.setAdapter(experienceAdapter);
        // A banner opens its mini-program path only when vipStatus is 1 and the path is non-empty;
        // otherwise a toast is shown, or nothing happens if the path is empty.
        experienceAdapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            if (Constants.User.vipStatus == 1) {
                if (!TextUtils.isEmpty(((VideoStudyBean.BannersBean) experienceAdapter.getItem(position)).getMiniprogramPath())) {
                    WxShareUtil.openMiniProgram(((VideoStudyBean.BannersBean) experienceAdapter.getItem(position)).getMiniprogramPath());
                }
            } else {
                ToastUtil.showToastLong(getActivity(), "请先激活会员再使用VIP通道");
            }
        });
        mRecyclerView.setAdapter(adapter);
        tvVipDesc.setText(SpannableUtil.changeTextColor(Color.parseColor("#cda955"),
                "7000万次测评验证，精准发音分、流利度等多维度指导", "7000万次"));
        PreferencesUtil.getInt(this, "welfare_team_id", 0);

        // Two presenter requests are sent, then the header is drawn at once from current values;
        // it is drawn again when showUserDetail arrives.
        loadMembersInfo();
        loadData();
        refreshVipState();
    }

    public final void loadMembersInfo() {
        mPresenter.getMembersInfo();
    }

    public final void loadData() {
        mPresenter.getUserDetail();
    }

    public final void refreshVipState() {
        ImageLoader.with(getActivity())
                .loadImage(ivHead, Constants.User.icon);
        // There are three header states: vipStatus 1 is active, otherwise vipExpired 1 is expired,
        // and otherwise the user has never activated. The content label is set to trialText or
        // extendText only in the last two states.
        if (Constants.User.vipStatus == 1) {
            ivVipIcon.setImageResource(R.drawable.vip2_201111);
            tvVipTime.setText(String.format("过期时间：%s", Constants.User.vipEndTime));
            tvVipOpen.setText("立即续费");
            tvVipContent.setText("已领取会员");
        } else {
            if (Constants.User.vipExpired == 1) {
                ivVipIcon.setImageResource(R.drawable.vip_icon_list1);
                tvVipTime.setText("特权已到期，请续费");
                tvVipOpen.setText("立即续费");
                tvVipContent.setText(extendText);
            } else {
                ivVipIcon.setImageResource(R.drawable.vip_icon_list1);
                tvVipTime.setText("激活会员，打开CG绘画新世界");
                tvVipOpen.setText("立即开通");
                tvVipContent.setText(trialText);
            }
        }
    }

    public final void showActivateDialog() {
        // Dismissing the old dialog also fires its dismiss listener, which cancels any pending
        // auto-close before a new dialog replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, R.style.MyWxInviteDialog);
        dialog.setContentView(R.layout.dialog_vip_activate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp1 = dialogWindow.getAttributes();
        lp1.gravity = Gravity.CENTER;
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Zero decor padding together with MATCH_PARENT width and height lets the dialog layout
        // cover the whole window.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp1);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        final EditText editText = dialog.findViewById(R.id.et_code);
        tvResultMsg = dialog.findViewById(R.id.tv_result_msg);
        // The activate and buy buttons behave the same way: an empty trimmed code shows a message;
        // otherwise the keyboard is hidden and the code is sent.
        dialog.findViewById(R.id.tv_activate).setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "vip_code");
            String code = editText.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showMessage("激活码不能为空");
                return;
            }
            KeyboardUtils.hideKeyboard(this, editText);
            activateCode(code, tvResultMsg);
        });

        dialog.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "vip_code");
            String code = editText.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showMessage("激活码不能为空");
                return;
            }
            KeyboardUtils.hideKeyboard(this, editText);
            activateCode(code, tvResultMsg);
        });

        dialog.findViewById(R.id.tv_copy_url).setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "request_vip2");
        });

        // Closing the dialog by any means stops a pending auto-close timer.
        dialog.setOnDismissListener(dialogInterface -> cancelCountDown());
        dialog.show();
    }

    public final void startCountDown() {
        cancelCountDown();
        // Total time and interval are both 2000 ms, so the timer fires once after two seconds;
        // onTick has nothing to do.
        countDownTimer = new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    public final void cancelCountDown() {
        // The field is nulled after cancelling, so repeated calls are harmless.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors appear in red in the dialog's result line; if no dialog has been opened yet, the
        // message is dropped.
        if (tvResultMsg != null) {
            tvResultMsg.setText(msg);
            tvResultMsg.setTextColor(Color.parseColor("#e64545"));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        // Cancelled here so onFinish cannot fire after the activity is destroyed; the activation
        // dialog goes with the activity.
        cancelCountDown();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isRefresh) {
            loadData();
        }
        isRefresh = false;
    }

    @Override
    public void showToast(String msg) {
        showMessage(msg);
    }

    public final void activateCode(String code, TextView resultTv) {
        // Cancelling stops an earlier result's timer from closing the dialog while this request is
        // pending, and the old message is cleared.
        cancelCountDown();
        if (resultTv != null) {
            resultTv.setText("");
        }
        mPresenter.activateVipCode(new Members(code));
    }

    @Override
    public void onVipCodeResult(VipCodeResult vipCodeResult) {
        //返回激活码后，倒计时关闭弹框
        startCountDown();
        if (vipCodeResult != null && vipCodeResult.getData() != null) {
            Constants.User.vipStatus = 1;
            // getEndTime is used as milliseconds since the epoch and formatted as yyyy-MM-dd in
            // the device's default time zone.
            Date date = new Date(vipCodeResult.getData().getEndTime());
            Constants.User.vipEndTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        // The success text is set whenever this callback runs and a result view exists.
        if (tvResultMsg != null) {
            tvResultMsg.setText("会员码激活成功~");
            tvResultMsg.setTextColor(Color.parseColor("#24b33c"));
        }
        // Reloading user details leads to showUserDetail, which redraws the header with the
        // updated VIP fields.
        loadData();
    }

    @Override
    public void showMembersInfo(MembersListInfoData membersInfoData) {
        // A null response or null data leaves both lists unchanged. Null or empty banners produce
        // an empty list, so the banner adapter can show its empty view.
        if (membersInfoData != null && membersInfoData.getData() != null) {
            adapter.setNewData(membersInfoData.getData().getPrivileges());

            List<MultiItemEntity> list = new ArrayList<>();
            if (membersInfoData.getData().getBanners() != null && membersInfoData.getData().getBanners().size() > 0) {
                for (int i = 0; i < membersInfoData.getData().getBanners().size(); i++) {
                    list.add(membersInfoData.getData().getBanners().get(i));
                }
            }
            experienceAdapter.setNewData(list);
        }
    }

    @Override
    public void showUserDetail(UserDetailBean userDetailBean) {
        // The detail is stored in TempBean first; refreshVipState then reads Constants.User to
        // redraw the header.
        TempBean.getInstance().setUserDetailData(userDetailBean);
        refreshVipState();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_vip_open:
                showActivateDialog();
                break;
            case R.id.rl_commit:
                MobclickAgent.onEvent(this, "request_vip");
                // The mini program opens only when the label shows the trial or extend text, which
                // happens in the non-active states. For an active member, only the analytics event
                // is sent.
                if (trialText.equals(tvVipContent.getText().toString()) || extendText.equals(tvVipContent.getText().toString())) {
                    WxShareUtil.openMiniProgram(Constants.vipMiniProgramPath);
                }
                break;
        }
    }
}
