/*
 * Runs the launch screen. It shows a cached ad image or looping video with a skip countdown, and
 * it asks for privacy consent when the user has neither agreed nor logged in. Once consent exists
 * it starts the presenter's startup requests, whose results come back through the
 * InitConstract.View callbacks and are copied into static Constants fields and preferences. One
 * handler carries all timing: delayed messages drive the countdown, the skip button, download
 * progress and popup outcomes. Every exit from the screen goes through navigateNext or, after an
 * ad click, onResume, and the updateShowing, adClicked and privacyAgreed fields decide whether
 * leaving is allowed yet.
 */
package com.zalsavio.client.ui.init;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.ActionType;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.utils.MateDataUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.common.MyApplication;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.CheckVersionData;
import com.zalsavio.client.module.FestivalAdBean;
import com.zalsavio.client.module.InterWebToken;
import com.zalsavio.client.module.WxCfgBean;
import com.zalsavio.client.module.main.GetSingleWindowBean;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.ui.splash.SplashTestActivity;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.AppUtils;
import com.zalsavio.client.utils.GsonUtil;
import com.zalsavio.client.utils.PermissionHelper;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.utils.TimeUtil;
import com.zalsavio.client.utils.UserInfoUtils;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.CustomVideoView;

import java.io.File;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

public class InitActivity extends BaseActivity<InitPresenter> implements InitConstract.View {

    public ImageView ivWelcome;

    public ProgressBar sbDownload;

    public TextView tvSb;

    public TextView tvInitSign;

    public CustomVideoView mVideo;

    public ImageView mIcon;

    public RelativeLayout rlAd;

    public TextView mExit;

    public ImageView mAdPictures;

    /**
     * Cached ad parsed in setupAdViews; the click listener reads its jump URL, bottom text and
     * mini program path.
     */
    public GetSingleWindowBean adBean;

    /**
     * Download URL taken from the last version check and used by downloadApk.
     */
    public String apkUrl;
    /**
     * True while a version update popup or download is in progress; while set, the countdown end,
     * the skip button and onResume all stay on this screen.
     */
    public boolean updateShowing = false;
    /**
     * Kept so the update popup can be dismissed before the download starts.
     */
    public PopupWindow versionUpdatePopup;
    public PushAgent pushAgent;

    /**
     * Consent flag: the countdown only navigates once this is true or the user is logged in.
     */
    public boolean privacyAgreed = false;
    /**
     * Seconds left on the skip label, counted down by handler ticks; 3 for an image ad, raised to
     * 5 for a video ad.
     */
    public int countdownSeconds = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    public InitPresenter createPresenter() {
        return new InitPresenter(this);
    }

    @Override
    public void initData() {
        StatusBarUtil.setImmersionMode(getActivity());
        pushAgent = PushAgent.getInstance(this);
        StatusBarUtil.setMode(this, false, getResources().getColor(R.color.white));

        // Read once here; after that only the MSG_PRIVACY_AGREED branch of handleMessage changes
        // it, and only in memory.
        privacyAgreed = (boolean) SharedPreferenceUtil.getNotClear(InitActivity.this, "AGREE_PRIVACY", false);

        // The ad and its countdown start before the consent check, so the timer runs even while
        // the consent popup is open.
        setupAdViews();
        handlePrivacyCheck();
    }

    /**
     * Set when the ad is tapped, so that navigateNext does not open MainActivity behind the ad
     * page and onResume does so when the user returns.
     */
    public boolean adClicked = false;

    public final void setupAdViews() {
        // Restarts the video from the start each time it ends, so a video ad loops until the
        // screen is left.
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideo.seekTo(0);
                mVideo.start();
            }
        });

        // The skip button does not navigate itself; message 191028 arrives 200 ms later, hides any
        // download progress and leaves only when no update is showing.
        mExit.setOnClickListener(v -> handler.sendEmptyMessageDelayed(191028, 200));

        rlAd.setOnClickListener(v -> {
            // Set before launching the target so that the return to this activity takes the
            // onResume path.
            adClicked = true;
            MobclickAgent.onEvent(getActivity(), "click_event", "开屏页广告底部按钮点击");
            if (adBean != null && adBean.getData() != null) {
                MobclickAgent.onEvent(getActivity(), "home_ad_click", adBean.getData().getJumpUrl());
                // A non-empty jump URL opens the in-app web page; otherwise the ad's mini program
                // path is opened instead.
                if (!TextUtils.isEmpty(adBean.getData().getJumpUrl()))
                    WebViewActivity.start(this, adBean.getData().getJumpUrl(), getResources().getString(R.string.app_name), true, true, null, null,
                            adBean.getData().getBottomText(), adBean.getData().getWinWeixin(), adBean.getData().getMiniprogramPath());
                else
                    WxShareUtil.openMiniProgram(adBean.getData().getMiniprogramPath());
            }
        });

        // Starts the skip countdown
        if (handler != null)
            handler.sendEmptyMessageDelayed(191011, 1000);

        // Ad data is cached as JSON, and its imagePath is a local file. Although the first tick is
        // already queued, it reads countdownSeconds only when it fires, so the 5 set for a video
        // still takes effect.
        String json = (String) SharedPreferenceUtil.get(getActivity(), "Init_Ad_Data", "");
        if (!TextUtils.isEmpty(json)) {
            adBean = GsonUtil.fromJson(json, GetSingleWindowBean.class);
            if (adBean != null && adBean.getData() != null) {
                rlAd.setVisibility(View.VISIBLE);
                File file = new File(adBean.getData().getImagePath());
                // The file's MIME type decides between video playback and image loading.
                if (FileUtils.getMIMEType(file).contains("video")) {
                    countdownSeconds = 5;
                    mVideo.setVideoPath(adBean.getData().getImagePath());
                    mVideo.start();
                } else {
                    ImageLoader.with(getActivity()).load(mAdPictures, file);
                }
                // Returning keeps the ad area visible; a missing, unparsable or empty cache falls
                // through to hide it.
                return;
            }
        }
        rlAd.setVisibility(View.GONE);
    }

    @Override
    public void handlePrivacyCheck() {
        // A logged-in user skips the consent popup even if the stored flag is false.
        if (privacyAgreed || MyApplication.isLogin()) {
            runStartupTasks();
        } else {
            // The popup is anchored on tvSb, and guest data is fetched while it is open;
            // handleMessage handles the agree and refuse outcomes.
            ShowPopWinowUtil.showUserPermisstion(getActivity(), tvSb);
            presenter.fetchGuestData();
        }
    }

    public final void runStartupTasks() {
        // Profile and online status are requested only for a logged-in user; the remaining
        // requests run for everyone.
        if (MyApplication.isLogin()) {
            presenter.fetchLoginData();
            presenter.fetchOnlineStatus();
        }
        // Reports the first app open only once
        int isSaveOpen = (int) SharedPreferenceUtil.getNotClear(getActivity(), "SaveUserOpen", 0);
        // Once the flag has been written as 1, this code never reports action 0 again.
        if (isSaveOpen == 0) {
            presenter.reportAction(new ActionType(0));
            SharedPreferenceUtil.putNotClear(getActivity(), "SaveUserOpen", 1);
        }
        presenter.checkVersion();
        presenter.fetchAppConfig();
        presenter.fetchFestivalAd();
        presenter.fetchWxConfig();
    }

    @Override
    public void onWarning(String message) {
        showToast(message);
    }

    @Override
    public void saveUserInfo(UserDetailBean userDetailBean) {
        // Stores the profile fields and then registers a push alias built from
        // Constants.User.userId; the callback ignores the result.
        UserInfoUtils.saveUserInfos(InitActivity.this,
                userDetailBean.getData(),
                userDetailBean.getData().getNickName(),
                userDetailBean.getData().getIcon(),
                userDetailBean.getData().getUid(),
                userDetailBean.getData().getSex(),
                userDetailBean.getData().getCreateTime(),
                userDetailBean.getData().getIsMembers(),
                userDetailBean.getData().getIsOldMembers(),
                userDetailBean.getData().getEndTime(),
                userDetailBean.getData().getLikeNum(),
                userDetailBean.getData().getWorksCnt());

        pushAgent.setAlias("userid_paint_" + Constants.User.userId, "WEIXIN", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
    }

    @Override
    public void saveAppConfig(AppConfig appConfig) {
        // A null config or config data is ignored, leaving previously saved values in place.
        if (appConfig != null && appConfig.getData() != null) {
            AppConfigUtils.saveAppConfig(appConfig);
            if (appConfig.getData().getDownload() != null) {
                // Download icon and path are kept both in static Constants and in preferences.
                Constants.AppConfig.downloadIcon = appConfig.getData().getDownload().getTestOverIconUrl();
                Constants.AppConfig.downloadPath = appConfig.getData().getDownload().getUrl();
                SharedPreferenceUtil.put(InitActivity.this, "APPCONFIG_DOWNLOAD_ICON", Constants.AppConfig.downloadIcon);
                SharedPreferenceUtil.put(InitActivity.this, "APPCONFIG_DOWNLOAD_PATH", Constants.AppConfig.downloadPath);
            }
            if (appConfig.getData().getUserExtend() != null) {
                // Integer.parseInt throws NumberFormatException if isGet is not a plain integer
                // string.
                Constants.AppConfig.isGet = Integer.parseInt(appConfig.getData().getUserExtend().getIsGet());
            }
            Map<String, AppConfig.DataBean.AllWindowData> allWindow = appConfig.getData().getAllWindow();
            // An empty or missing window map leaves the previously stored window JSON untouched.
            if (allWindow != null && allWindow.size() > 0) {
                Constants.AppConfig.allWindow = GsonUtil.toJson(allWindow);
                SharedPreferenceUtil.put(InitActivity.this, "APPCONFIG_ALLWINDOW", Constants.AppConfig.allWindow);
            }
        }
    }

    @Override
    public void onLoadError(String msg) {
        // Clearing the flag lets the countdown end or the skip button leave the screen after a
        // failed request.
        updateShowing = false;
    }

    @Override
    public void onNotice(String msg) {
    }

    @Override
    public void onHint(String msg) {
    }

    @Override
    public void handleVersionCheck(CheckVersionData checkVersionData) {
        // Without version data no popup is shown and updateShowing stays as it was.
        if (checkVersionData == null || checkVersionData.getData() == null || checkVersionData.getData().getAppVersion() == null) {
            showToast("请求失败，请稍后重试");
            return;
        }

        apkUrl = checkVersionData.getData().getAppVersion().getUrl();
        String description = "";
        if (checkVersionData.getData().getAppVersion().getDecription() != null)
            description = checkVersionData.getData().getAppVersion().getDecription();
        // The installed version is passed first, so a positive result means the installed build is
        // newer than the server's; only for one channel code does that mark the app as auditing.
        int result = compareVersion(AppUtils.getVersion(), checkVersionData.getData().getAppVersion().getAppVersion());
        if (result > 0 && "huawei".equals(MateDataUtils.getChannelCode(getActivity()))) {
            BaseApplication.isAuditing = true;
        }
        if (checkVersionData.getData().getNeedUpate() == 1) {
            // Forcibly value 1 is throttled by stored reminder counts, value 2 shows the popup on
            // every launch, and any other value shows nothing.
            if (checkVersionData.getData().getAppVersion().getForcibly() == 1) {
                // The last reminder time, the stored version code and the reminder count are all
                // kept in preferences.
                long lastShowUpdateDialogTime = (long) SharedPreferenceUtil.get(InitActivity.this, "UPDATE_LAST_TIME", 0L);
                int lastShowVersionCode = (int) SharedPreferenceUtil.get(InitActivity.this, "UPDATE_LAST_VERSIONCODE", 0);
                long times = (long) SharedPreferenceUtil.get(InitActivity.this, "UPDATE_REMIND_NUM", 0L);
                int betweenDays = TimeUtil.getGapDay(new Date(lastShowUpdateDialogTime), new Date(System.currentTimeMillis()));
                // For the same version code, remind at most three times and not twice on one day
                if (lastShowVersionCode != 19 || (betweenDays != 0 && times < 3)) {
                    if (!isFinishing()) {
                        updateShowing = true;
                        // When the stored code differs the count restarts at 1, otherwise it is
                        // incremented.
                        SharedPreferenceUtil.put(InitActivity.this, "UPDATE_REMIND_NUM", lastShowVersionCode == 19 ? times + 1 : 1L);
                        SharedPreferenceUtil.put(InitActivity.this, "UPDATE_LAST_VERSIONCODE", 19);
                        SharedPreferenceUtil.put(InitActivity.this, "UPDATE_LAST_TIME", System.currentTimeMillis());
                        versionUpdatePopup = ShowPopWinowUtil.ShowVersionUpdate(InitActivity.this, ivWelcome, description, true);
                    }
                }
            } else if (checkVersionData.getData().getAppVersion().getForcibly() == 2) {
                // The flag is set even if the popup is not shown because the activity is
                // finishing.
                updateShowing = true;
                if (!isFinishing())
                    versionUpdatePopup = ShowPopWinowUtil.ShowVersionUpdate(InitActivity.this, ivWelcome, description, false);
            }
        } else {
            updateShowing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through InitActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideo != null) {
            mVideo.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; onResume does not restart the video.
        if (mVideo != null) {
            mVideo.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reached when the user comes back from the ad target; the activity still waits if an
        // update popup is showing.
        if (adClicked && !updateShowing && !isFinishing()) {
            openActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void handleResponseBody(ResponseBody responseBody) {
    }

    @Override
    public void handleOnlineStatus(OnlineStatusBean onlineStatusBean) {
        // The JSON is stored before the status is derived, so the stored copy keeps the server's
        // status value.
        com.client.ytkorean.library_base.utils.SharedPreferenceUtil.put(getActivity(), "USER_ONLINE", GsonUtil.toJson(onlineStatusBean));
        // Times are compared in milliseconds; with start 1000, end 2000 and now 1500, the status
        // becomes 1, after 2000 it becomes 2, and before 1000 it becomes 0.
        if (System.currentTimeMillis() > onlineStatusBean.getData().getEndTime()) {
            onlineStatusBean.getData().setOnlineStatus(2);
        } else if (System.currentTimeMillis() > onlineStatusBean.getData().getStartTime()) {
            onlineStatusBean.getData().setOnlineStatus(1);
        } else {
            onlineStatusBean.getData().setOnlineStatus(0);
        }
        Constants.User.onlineStatus = onlineStatusBean;
    }

    @Override
    public void saveWebToken(InterWebToken interWebToken) {
        // Nothing is stored when the token or its data is null.
        if (interWebToken != null && interWebToken.getData() != null)
            DataPreferences.getInstance().setCourseSchoolToken(interWebToken.getData().getToken());
    }

    @Override
    public void handleFestivalAd(FestivalAdBean bean) {
        com.zalsavio.client.common.Constants.FestivalAD.prizeImage = bean.getData().getPrizeImage();
        com.zalsavio.client.common.Constants.FestivalAD.jumpUrl = bean.getData().getJumpUrl();
        // The URL always ends with an empty uid parameter: "/prize" becomes
        // "/prize?type=alpacapaint&uid=", and "/prize?type=a" becomes "/prize?type=a&uid=".
        if (!com.zalsavio.client.common.Constants.FestivalAD.jumpUrl.contains("type=")) {
            com.zalsavio.client.common.Constants.FestivalAD.jumpUrl = bean.getData().getJumpUrl() + "?type=alpacapaint&uid=";
        } else {
            com.zalsavio.client.common.Constants.FestivalAD.jumpUrl = bean.getData().getJumpUrl() + "&uid=";
        }
        com.zalsavio.client.common.Constants.FestivalAD.miniprogramPath = bean.getData().getMiniprogramPath();
        com.zalsavio.client.common.Constants.FestivalAD.button = bean.getData().getButton();
        com.zalsavio.client.common.Constants.FestivalAD.prizeOpen = bean.getData().getPrizeOpen();
    }

    @Override
    public void handleWxConfig(WxCfgBean wxCfgBean) {
        // Each section is optional; a missing one leaves the matching Constants value unchanged.
        if (wxCfgBean != null && wxCfgBean.getData() != null) {
            if (wxCfgBean.getData().getClassWx() != null)
                Constants.classWxMiniprogramPath = wxCfgBean.getData().getClassWx().getMiniprogramPath();
            // The about code is replaced only by a non-empty, different value, and
            // Constants.aboutWxCode must be non-null for the equals call.
            if (wxCfgBean.getData().getAboutAndroid() != null && !TextUtils.isEmpty(wxCfgBean.getData().getAboutAndroid().getWxCode()) && !Constants.aboutWxCode.equals(wxCfgBean.getData().getAboutAndroid().getWxCode()))
                Constants.aboutWxCode = wxCfgBean.getData().getAboutAndroid().getWxCode();
            if (wxCfgBean.getData().getBrushVx() != null) {
                Constants.Bursh.wxCode = wxCfgBean.getData().getBrushVx().getWxCode();
                Constants.Bursh.jumpUrl = wxCfgBean.getData().getBrushVx().getJumpUrl();
            }
            if (wxCfgBean.getData().getPublicPostBean() != null) {
                Constants.PublicPost.wxCode = wxCfgBean.getData().getPublicPostBean().getWxCode();
            }

            if (wxCfgBean.getData().getHomeVideoClass() != null) {
                wxCfgBean.getData().getHomeVideoClass().getWxCode();
                wxCfgBean.getData().getHomeVideoClass().getJumpUrl();
            }
            if (wxCfgBean.getData().getNewClassWx() != null) {
                Constants.NewVideoClass.wxCode = wxCfgBean.getData().getNewClassWx().getWxCode();
                Constants.NewVideoClass.jumpUrl = wxCfgBean.getData().getNewClassWx().getJumpUrl();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 191011:
                // Skip countdown tick
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    if (mExit != null) {
                        mExit.setText(String.format("跳过 %ds", countdownSeconds));
                    }
                    // If consent is still pending when the count reaches 0, no further tick is
                    // queued and the MSG_PRIVACY_AGREED branch navigates instead.
                    if (countdownSeconds != 0)
                        handler.sendEmptyMessageDelayed(191011, 1000);
                    else if (!updateShowing && !isFinishing() && (privacyAgreed || MyApplication.isLogin()))
                        navigateNext();
                }
                break;
            case 191031:
                // obj is the boxed percentage sent by onProgress; it is shown as secondary
                // progress and as text.
                int progress = (int) msg.obj;
                sbDownload.setVisibility(View.VISIBLE);
                tvSb.setVisibility(View.VISIBLE);
                sbDownload.setSecondaryProgress(progress);
                tvSb.setText("正在下载中.....已下载 : " + progress + "%");
                break;
            case ShowPopWinowUtil.MSG_SKIP_UPDATE:
                // Pending ticks are removed so the countdown cannot call navigateNext a second
                // time.
                if (handler.hasMessages(191011))
                    handler.removeMessages(191011);
                navigateNext();
                break;
            case 191028:
                // Also sent from onFail, so it hides the progress views before deciding whether to
                // leave.
                sbDownload.setVisibility(View.INVISIBLE);
                tvSb.setVisibility(View.INVISIBLE);
                if (updateShowing || isFinishing())
                    break;
                navigateNext();
                break;
            case ShowPopWinowUtil.MSG_UPDATE:
                // Downloading needs storage permission; the popup is dismissed and the download
                // started only once it is granted, while a denial just shows a toast.
                PermissionHelper.runOnPermissionGranted(this, () -> {
                    if (versionUpdatePopup != null && versionUpdatePopup.isShowing())
                        versionUpdatePopup.dismiss();
                    downloadApk();
                }, () -> {
                    showToast("内存卡存储权限被拒绝，该功能无法正常使用");
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case ShowPopWinowUtil.MSG_PRIVACY_AGREED:
                privacyAgreed = true;
                // The device is bound to the push service only once the user has agreed.
                pushAgent.setAlias(UTDevice.getUtdid(BaseApplication.getContext()), "WEIXIN", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                    }
                });
                runStartupTasks();
                // If the countdown already ended while the popup was open, navigate now; otherwise
                // the final tick does it.
                if (countdownSeconds == 0 && !updateShowing)
                    navigateNext();
                break;
            case ShowPopWinowUtil.MSG_PRIVACY_REFUSED:
                // On refusal an alert explains the policy; its exit action ends the whole app.
                ShowPopWinowUtil.showAlrtPopup(getActivity(), tvSb, "我们非常重视对您个人信息的保护，承诺严格按照《隐私政策》保护您的个人信息。如果您不同意该政策，很遗憾我们将无法为您提供服务。", "再想想", "退出", () -> {
                    MyApplication.getInstance().exitApp();
                });
                break;
        }
    }

    /**
     * Replaces the ad area with download progress and fetches apkUrl into a fixed file name in the
     * APK directory.
     */
    public final void downloadApk() {
        rlAd.setVisibility(View.GONE);
        sbDownload.setVisibility(View.VISIBLE);
        tvSb.setVisibility(View.VISIBLE);
        DownloadUtil.download(apkUrl, AppUtils.getApkDir() + "ytPaintClient.apk", new DownloadListener() {
            @Override
            public void onStart() {
                // Posted to tvSb so the view change runs on the UI thread.
                tvSb.post(new Runnable() {
                    @Override
                    public void run() {
                        tvInitSign.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFinish(String path) {
                // Installation starts from the path reported on completion.
                AppUtils.installationApk(InitActivity.this, new File(path));
            }

            @Override
            public void onProgress(int progress) {
                if (handler != null) {
                    // Progress is sent to the handler as message 191031; if there is no handler
                    // target, the update is dropped.
                    Message message = Message.obtain(handler, 191031, progress);
                    if (message == null || message.getTarget() == null)
                        return;
                    message.sendToTarget();
                }
            }

            @Override
            public void onFail(String errorInfo) {
                // After a failure the screen is released: the flag is cleared, the sign is
                // restored, and message 191028 hides progress and navigates.
                updateShowing = false;
                tvInitSign.post(() -> tvInitSign.setVisibility(View.VISIBLE));
                if (handler != null)
                    handler.sendEmptyMessage(191028);
                runOnUiThread(() -> showToast("更新下载失败"));
            }

            @Override
            public void onExist() {
            }
        }, false);
    }

    public final void navigateNext() {
        // A stored SPLASH_VERSION below 1 (0 when absent) sends the user to the splash screen,
        // even after an ad click.
        int versionCode =(int) SharedPreferenceUtil.get(this, "SPLASH_VERSION", 0);
        if(versionCode < 1) {
            openActivity(SplashTestActivity.class);
            finish();
        } else if (!adClicked) {
            openActivity(MainActivity.class);
            finish();
        }
    }

    // Compares dotted version strings segment by segment; positive when version1 is newer
    public int compareVersion(String version1, String version2) {
        // Splits on literal dots and compares only the segments both versions have.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        int minLen = Math.min(v1.length, v2.length);
        int diff = 0;
        for (int i = 0; i < minLen; i++) {
            // Longer segments count as larger first, so "10" beats "9", which a plain compareTo
            // would not; this holds for digit segments without leading zeros.
            diff = v1[i].length() - v2[i].length();
            if (diff != 0) {
                break;
            }
            diff = v1[i].compareTo(v2[i]);
            if (diff != 0) {
                break;
            }
        }
        // If all shared segments match, the version with more segments wins: "1.2" against "1.2.1"
        // gives 2 - 3 = -1.
        diff = diff != 0 ? diff : v1.length - v2.length;
        return diff;
    }
}
