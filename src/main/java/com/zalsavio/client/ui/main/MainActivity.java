/*
 * Hosts the four-tab main screen: setupViewPager puts four fragments into a pager driven by the
 * bottom RadioGroup, and selectTab keeps the page, the checked button and the status-bar colour in
 * step. Between onCreate and onDestroy the activity is registered on EventBus, and its subscribers
 * turn events into MainPresenter calls; results come back through the MainConstract.View callbacks
 * such as showWindow, showChannel and showWxConfig. It also counts learning minutes with message
 * 998 on the shared handler and resets that count per day in onResume. For users who are not
 * logged in, each resume reads the clipboard to report a channel or a device string until the uuid
 * flag has been saved.
 */
package com.zalsavio.client.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.event.FirstBackEvent;
import com.client.ytkorean.library_base.event.GetWeChatEvent;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.module.ActionType;
import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.client.ytkorean.library_base.module.ChannelBean;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.ClipboardUtils;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.module_experience.event.ChangeOnlineEvent;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.common.Constants;
import com.zalsavio.client.common.MyApplication;
import com.zalsavio.client.event.WxTemplateEvent;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.WxCfgBean;
import com.zalsavio.client.module.main.GetSingleWindowBean;
import com.zalsavio.client.module.main.GetWindowBean;
import com.zalsavio.client.module.netBody.WxTemplateBody;
import com.zalsavio.client.ui.drawing.DrawCourseFragment;
import com.zalsavio.client.ui.my.MyFragment;
import com.zalsavio.client.ui.recommend.RecommendFragment;
import com.zalsavio.client.ui.social.SocialFragment;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.GsonUtil;
import com.zalsavio.client.utils.PermissionHelper;
import com.zalsavio.client.utils.ScreenUtil;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements MainConstract.View, RadioGroup.OnCheckedChangeListener {

    public CustomViewPager mViewPager;
    public RadioGroup rg_group;
    public RadioButton rbRecommend;
    public RadioButton rbFiftyTones;
    public RadioButton rbCourse;
    public RadioButton rbMy;
    public ImageView ivDub;
    public TextView tvDub;
    /**
     * Filled once in setupViewPager in tab order 0 to 3. The adapter and onCheckedChanged both
     * index into it, so its order must match the RadioGroup child order that selectTab uses.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Minutes counted today. Each 998 message adds one, and onResume resets it when the day
     * changes.
     */
    public int todayLearnTime = 0;//今日学习时长
    public Calendar calendar = Calendar.getInstance();
    /**
     * Time in milliseconds of the last back press that only showed the toast. It starts at zero,
     * so the first press never exits.
     */
    public long lastBackPressTime;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        loadUserAgent();
        setupViewPager();
        // Starts the minute counter. The first 998 message fires after 60000 ms and handleMessage
        // posts the next one, so the chain keeps running for as long as the handler processes
        // messages.
        handler.sendEmptyMessageDelayed(998, 60000);
    }

    @Override
    public void onDataRefresh() {
        presenter.loadData();
    }

    public final void setupViewPager() {
        fragments.add(RecommendFragment.newInstance());
        fragments.add(DrawCourseFragment.newInstance());
        fragments.add(SocialFragment.newInstance());
        fragments.add(MyFragment.newInstance());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED, so
        // the other fragments can put off their work until onResume.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // ViewPager懒加载

            @Override
            @NonNull
            public Fragment getItem(int i) {
                // Hands out the instance built above each time it is asked, so each tab keeps a
                // single fragment.
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            @NonNull
            public Fragment instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Shows a fragment that destroyItem may have hidden earlier.
                // commitAllowingStateLoss keeps this from throwing if it runs after the activity
                // state has been saved.
                getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                return fragment;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                Fragment fragment = (Fragment) object;
                // Hides the fragment instead of calling super. The fragment therefore stays in the
                // manager and keeps its views when it leaves the pager's range, and
                // instantiateItem shows it again.
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        });
        // Selects tab 0 before the listener is attached, so the rg_group.check inside selectTab
        // does not come back through onCheckedChanged.
        selectTab(0);
        rg_group.setOnCheckedChangeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnlineStatus(ChangeOnlineEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstBack(FirstBackEvent event) {
        // SaveUserOpen moves from 1 to 2 here, so the type-1 action is posted only once for a
        // stored 1. A value of 0, 2 or anything else does nothing.
        int type = (int) SharedPreferenceUtil.getNotClear(getActivity(), "SaveUserOpen", 0);
        if (type == 1) {
            presenter.postAction(new ActionType(1));
            SharedPreferenceUtil.putNotClear(getActivity(), "SaveUserOpen", 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeChatInfo(GetWeChatEvent event) {
        if (presenter != null) {
            presenter.getWeChatInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWindowAd(getWindowEvent event) {
        presenter.getWindowAd();
    }

    @Override
    public void onUuidSaved(BaseData data) {
        // Written to the not-cleared store, so the flag that onResume reads stays true and the
        // clipboard channel lookup stops on later resumes.
        SharedPreferenceUtil.putNotClear(getActivity(), "savaH5ByUUID", true);
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Exits only when this press comes less than 2000 ms after the toast press. For example, a
        // press at t followed by one at t+1500 exits, while one at t+2500 shows the toast again
        // and starts a new window from t+2500.
        if (time - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = time;
            showToast("再按一次退出");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {

        // Greys the dub label before the switch, and the rb_course branch turns it blue after
        // selecting tab 1.
        if (id != 2) {
            TextView tvDub = findViewById(R.id.tv_dub);
            tvDub.setTextColor(Color.parseColor("#B2B2B2"));
        }
        // Buttons map to pager positions by case: rb_course opens tab 1 and rb_fifty_tones opens
        // tab 2, even though the fields list rbFiftyTones before rbCourse.
        switch (id) {
            case R.id.rb_recommend:
                selectTab(0);
                break;
            case R.id.rb_course:
                selectTab(1);
                TextView tvDub = findViewById(R.id.tv_dub);
                tvDub.setTextColor(Color.parseColor("#5074FF"));
                break;
            case R.id.rb_fifty_tones:
                selectTab(2);
                break;
            case R.id.rb_my:
                // Refreshes the MyFragment at index 3 before showing it. The size check skips this
                // if setupViewPager has not filled the list yet.
                if (fragments.size() > 3) {
                    ((MyFragment) fragments.get(3)).refresh();
                }
                selectTab(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only between those two calls.
        EventBus.getDefault().register(this);
        PermissionHelper.runOnPermissionGranted(this, () -> {

        }, () -> {

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_DOCUMENTS, Manifest.permission.MANAGE_OWN_CALLS);
        checkStartup();
    }

    public void checkStartup() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (BaseApplication.isActive(getActivity())) {
                    }
                }
            }, 1000);
        }
        // Only logged-in users get the window ad at startup. The same request can also arrive
        // later through getWindowAd when a getWindowEvent is posted.
        if (BaseApplication.isLogin()) {
            presenter.getWindowAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The day is compared with its year, so the 5th of the next month starts a new count.
        calendar.setTime(new Date(System.currentTimeMillis()));
        // DAY_OF_YEAR never goes above 366, so year*1000+day gives each date its own key. For
        // example, day 45 of year Y gives Y*1000+45 and the next day gives Y*1000+46.
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        int day;
        // A mismatch resets the count and stores the new key, and that includes the first run,
        // where the default 0 never equals a real key. On the same day the saved minutes are
        // reloaded, so a restart continues the count.
        if (today != (int) SharedPreferenceUtil.get(getActivity(), "LastStartTime", 0)) {
            day = 0;
            todayLearnTime = day;
            SharedPreferenceUtil.put(getActivity(), "todayLearnTime", day);
            SharedPreferenceUtil.put(getActivity(), "LastStartTime", today);
        } else {
            todayLearnTime = (int) SharedPreferenceUtil.get(getActivity(), "todayLearnTime", 0);
        }
        boolean savaH5ByUUID = (boolean) SharedPreferenceUtil.getNotClear(getActivity(), "savaH5ByUUID", false);
        // The clipboard check below runs on each resume only while the user is not logged in and
        // onUuidSaved has not yet set the flag.
        if (!MyApplication.isLogin() && !savaH5ByUUID) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ClipboardUtils.getClipboardText(getActivity(), text -> {
                        // A text such as alpaca_start={...} has its prefix removed and the rest
                        // parsed as a ChannelBean. Its channel and sell ids go straight to
                        // submitChannelSell.
                        if (!TextUtils.isEmpty(text) && text.startsWith("alpaca_start=")) {//获取到的是渠道值
                            ChannelBean channelBean = GsonUtil.fromJson(text.replace("alpaca_start=", ""), ChannelBean.class);
                            if (presenter != null) {
                                presenter.submitChannelSell(channelBean.getChannelId(), channelBean.getSellId());
                            }
                        } else {//获取不到渠道值，构建设备信息
                            // Otherwise it builds a device string from the IP address, the OS
                            // release and half the screen width and height, joined by dashes. On a
                            // 1080x2340 screen the string ends in -540-1170.
                            String uuidStr = NetWorkUtil.getIpAddress() + "-" + Build.VERSION.RELEASE + "-" + ScreenUtil.getScreenWidth(MainActivity.this.getActivity()) / 2 + "-" + ScreenUtil.getScreenHeight(MainActivity.this.getActivity()) / 2;
                            if (presenter != null) {
                                presenter.getChannelInfo(uuidStr);
                            }
                        }
                    });

                }
            }, 1000);
        }
    }

    public final void loadUserAgent() {
        // A temporary WebView is created only to read its default user agent and is destroyed
        // right after. An empty agent leaves the stored value unchanged.
        WebView webView = new WebView(getActivity());
        webView.layout(0, 0, 0, 0);
        String userAgent = webView.getSettings().getUserAgentString();
        if (!TextUtils.isEmpty(userAgent)) {
            DataPreferences.getInstance().setUserAgent(userAgent);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserCustomEvent event) {
        if (presenter != null) {
            presenter.reportEvent(event.getEventName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxTemplateSucces(WxTemplateEvent event) {
        if (presenter != null) {
            // Builds the postWxTemplate body from the event's open id, template id and scene plus
            // the app id constant.
            presenter.postWxTemplate(new WxTemplateBody(event.getOpenId(), event.getTemplateId(), event.getScene(), Constants.SP.APP_ID));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Calls super first so the base class still gets the message. Only what == 998 is handled
        // here.
        super.handleMessage(msg);
        if (msg.what == 998) {
            todayLearnTime += 1;
            SharedPreferenceUtil.put(getActivity(), "todayLearnTime", todayLearnTime);
            // Each 998 message schedules the next one; without this line the count would stop
            // after the first minute.
            handler.sendEmptyMessageDelayed(998, 60000);
        }
    }

    public void selectTab(int position) {
        mViewPager.setCurrentItem(position, false);
        // Checks the RadioGroup child at the same index, so child order must match the fragments
        // list. When called from onCheckedChanged that button is already checked, and RadioGroup
        // does not fire the listener again for it.
        rg_group.check(rg_group.getChildAt(position).getId());
        // Logs every selection of tab 1 as a click event, including selections made in code.
        if (position == 1) {
            MobclickAgent.onEvent(getActivity(), "click_event", "首页入门教学点击");
        }
        if (position == 0) {
            // 推荐页状态栏背景为浅灰色
            StatusBarUtil.setMode(this, true, Color.parseColor("#f0f0f0"));
        } else if (position == 1) {
            // 白色状态栏
            StatusBarUtil.setMode(this, true, Color.parseColor("#ffffff"));
        } else {
            // Tabs 2 and 3 use the base class's status-bar mode instead of a fixed colour.
            setStatusBarMode(true);
        }
    }

    @Override
    public void showWxResult(BaseData data) {
        // Code 0 shows the fixed long toast; any other code shows the server's message.
        if (data.getCode() == 0) {
            Toast.makeText(this, "领取尚未完成，请返回微信点击消息继续操作", Toast.LENGTH_LONG).show();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void showWindow(GetWindowBean data) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            // Only the first entry of the list is shown.
            GetWindowBean.DataBean bean = data.getData().get(0);
            Dialog dialog = new Dialog(this);
            View view = View.inflate(this, R.layout.dialog_main_ad, null);
            dialog.setContentView(view);
            ImageView iv_ad = view.findViewById(R.id.iv_ad);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            RelativeLayout rl_content = view.findViewById(R.id.rl_content);
            // Clicking the image forwards to the container, so both run the same report,
            // navigation and dismiss.
            iv_ad.setOnClickListener(v -> rl_content.performClick());
            rl_content.setOnClickListener(v -> {
                //打点统计
                if (presenter != null) {
                    presenter.reportEvent("window");
                }
                MobclickAgent.onEvent(this, "home_ad_click", bean.getJumpUrl());
                // A non-empty jump URL opens WebViewActivity with the bean's bottom text and mini
                // program fields. An empty one opens the mini program path directly.
                if (!TextUtils.isEmpty(bean.getJumpUrl())) {
                    WebViewActivity.start(this, bean.getJumpUrl(), getResources().getString(R.string.app_name), true, true, null, null, bean.getBottomText(), bean.getWinWeixin(), bean.getMiniprogramPath());
                } else {
                    WxShareUtil.openMiniProgram(bean.getMiniprogramPath());
                }
                dialog.dismiss();
            });
            iv_close.setOnClickListener(v -> {
                dialog.dismiss();
            });
            Glide.with(this).load(bean.getImageUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // A loop count of -1 makes an animated GIF repeat forever. Returning false
                    // from both callbacks lets Glide put the image or the error into iv_ad as
                    // usual.
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(-1);
                    }
                    return false;
                }
            }).into(iv_ad);
            // The dialog is shown, and AD_HOME_TIME is stored, only while the activity is not
            // finishing, because showing a dialog on a finishing activity can fail with a bad
            // window token.
            if (!isFinishing()) {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Full-screen size, a null background and zero decor padding let the ad layout
                // fill the whole window.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(null);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(layoutParams);
                dialog.show();
                SharedPreferenceUtil.put(this, "AD_HOME_TIME", System.currentTimeMillis());
                MobclickAgent.onEvent(this, "home_ad_show");
            }

        }
    }

    @Override
    public void showChannel(ChannelBaseBean data) {
        if (data != null && data.getData() != null) {
            presenter.submitChannelSell(data.getData().getChannelId(), data.getData().getSellId());
        }
    }

    @Override
    public void showSingleWindow(GetSingleWindowBean data) {
        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getImagePath())) {
            //下载初始化启动广告
            String name = "Init_Ad";
            // The extension is taken from the last dot in the image path, so .../ad.jpg is saved
            // as Init_Ad.jpg in the download folder. A path with no dot keeps the plain name
            // Init_Ad.
            if (data.getData().getImagePath().lastIndexOf(".") != -1) {
                name += data.getData().getImagePath().substring(data.getData().getImagePath().lastIndexOf("."));
            }
            String path = com.client.ytkorean.library_base.constants.Constants.getDownloadPath() + name;
            DownloadUtil.download(data.getData().getImagePath(), path, new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int currentLength) {

                }

                @Override
                public void onFinish(String localPath) {
                    // On success the image path is replaced by the local file and the whole
                    // response is stored as JSON under Init_Ad_Data. The other callbacks do
                    // nothing, so a failed download leaves any earlier stored data in place.
                    data.getData().setImagePath(localPath);
                    SharedPreferenceUtil.put(getActivity(), "Init_Ad_Data", GsonUtil.toJson(data));
                }

                @Override
                public void onFail(String errorInfo) {

                }

                @Override
                public void onExist() {

                }
            }, false);
        }
    }

    @Override
    public void showWxConfig(WxCfgBean data) {
        // Copies each non-null section into static fields of the library Constants; a null section
        // leaves the old values unchanged.
        if (data != null && data.getData() != null) {
            if (data.getData().getClassWx() != null) {
                com.client.ytkorean.library_base.constants.Constants.classWxMiniprogramPath = data.getData().getClassWx().getMiniprogramPath();
            }
            if (data.getData().getAboutAndroid() != null) {
                // aboutWxCode is replaced only by a non-empty code that differs from the current
                // one.
                if (!TextUtils.isEmpty(data.getData().getAboutAndroid().getWxCode()) && !com.client.ytkorean.library_base.constants.Constants.aboutWxCode.equals(data.getData().getAboutAndroid().getWxCode())) {
                    com.client.ytkorean.library_base.constants.Constants.aboutWxCode = data.getData().getAboutAndroid().getWxCode();
                }
            }
            if (data.getData().getBrushVx() != null) {
                com.client.ytkorean.library_base.constants.Constants.Bursh.wxCode = data.getData().getBrushVx().getWxCode();
                com.client.ytkorean.library_base.constants.Constants.Bursh.jumpUrl = data.getData().getBrushVx().getJumpUrl();
            }
            if (data.getData().getPublicPostBean() != null) {
                com.client.ytkorean.library_base.constants.Constants.PublicPost.wxCode = data.getData().getPublicPostBean().getWxCode();
            }
            if (data.getData().getHomeVideoClass() != null) {
                data.getData().getHomeVideoClass().getWxCode();
                data.getData().getHomeVideoClass().getJumpUrl();
            }
            if (data.getData().getNewClassWx() != null) {
                com.client.ytkorean.library_base.constants.Constants.NewVideoClass.wxCode = data.getData().getNewClassWx().getWxCode();
                com.client.ytkorean.library_base.constants.Constants.NewVideoClass.jumpUrl = data.getData().getNewClassWx().getJumpUrl();
            }
        }
    }

}
