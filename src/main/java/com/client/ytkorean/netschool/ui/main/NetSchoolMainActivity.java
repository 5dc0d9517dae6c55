/*
 * Hosts the net-school course screen: three fragment pages in a pager, switched by a radio group,
 * plus a check of the user's contract. loadData asks the presenter for the user's contracts, and
 * the answer comes back through showContractsStatus or showError. showContractsStatus sets
 * hasContracts and photoAddress and tells both held fragments to refresh. EventBus handlers on the
 * main thread reload contracts, show a guide overlay, schedule the course timer, switch tabs and
 * forward timer ticks to the course fragment. release runs its work once, either from onPause
 * while finishing or from onDestroy.
 */
package com.client.ytkorean.netschool.ui.main;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.event.ShowGuideViewEvent;
import com.client.ytkorean.netschool.event.StartMyCourseTimerEvent;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;
import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExclusiveCourseFragment;
import com.client.ytkorean.netschool.ui.center.fragment.NewCourseCenterFragment;
import com.client.ytkorean.netschool.ui.my.fragment.MyCourseFragment;
import com.client.ytkorean.netschool.ui.my.runnable.MyCourseTimerRunnable;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.client.ytkorean.netschool.widget.component.ThreeComponent;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程主页
 */
public class NetSchoolMainActivity extends BaseActivity<NetSchoolMainPresenter> implements NetSchoolMainContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled in by NetSchoolMainActivity_ViewBinding, which looks each view up by id and sets it
     * back to null in unbind.
     */
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.rg_group)
    public RadioGroup rg_group;
    @BindView(R.id.rb_my_course)
    public RadioButton rb_my_course;
    @BindView(R.id.rb_my_1v1)
    public RadioButton rb_my_1v1;
    @BindView(R.id.rb_curriculum_center)
    public RadioButton rb_curriculum_center;

    /**
     * The first and third pages are kept so that event handlers and showContractsStatus can call
     * into them; the second page is not held.
     */
    public MyCourseFragment myCourseFragment;
    public NewCourseCenterFragment courseCenterFragment;
    /**
     * Built lazily by showContractsDialog and set back to null by dismissContractsDialog, so the
     * next show builds a new instance.
     */
    public DialogCurrency currencyDialog;
    /**
     * Created in onCreate together with mainHandler; startMyCourseTimer posts this runnable on
     * that handler.
     */
    public MyCourseTimerRunnable courseTimerRunnable;
    public Handler mainHandler;
    /**
     * True only when the latest successful contract response has a first entry with a non-empty
     * photo address; set in showContractsStatus.
     */
    public boolean hasContracts;
    // 合同图片地址
    public String photoAddress;
    /**
     * Guards release so its work runs once, even though onPause (when finishing) and onDestroy
     * both call it.
     */
    public boolean released;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_school_main;
    }

    /**
     * Also called by refreshContracts; the result arrives asynchronously through
     * showContractsStatus or showError.
     */
    @Override
    public void loadData() {
        // 查询用户合同状态
        presenter.loadContracts();
    }

    @Override
    public NetSchoolMainPresenter createPresenter() {
        return new NetSchoolMainPresenter(this);
    }

    @Override
    public void showError(String msg) {
        // Dismisses the loading indicator that refreshContracts shows, so a failed reload does not
        // leave it on screen.
        ShowDialogUtils.dismissLoading();
        showToast(msg);
    }

    @Override
    public void initView() {
        setupViewPager();
    }

    /**
     * The page order is fixed: my courses at 0, exclusive courses at 1, course center at 2.
     * onCheckedChanged and switchFragment rely on these indices.
     */
    public final void setupViewPager() {
        final List<Fragment> fragments = new ArrayList<>();
        myCourseFragment = MyCourseFragment.newInstance();
        courseCenterFragment = NewCourseCenterFragment.newInstance();
        fragments.add(myCourseFragment);
        // 专享课程
        fragments.add(ExclusiveCourseFragment.newInstance());
        fragments.add(courseCenterFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same prebuilt instance each time instead of creating a new fragment.
                return fragments.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Overridden without calling super: the adapter never removes the fragment or
                // saves its state, so a page that leaves the pager's range is only hidden.
                Fragment fragment = (Fragment) object;
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }

            @NonNull
            @Override
            public Fragment instantiateItem(@NonNull ViewGroup container, int position) {
                // super.instantiateItem returns the fragment the adapter already tracks for this
                // position, or gets it from getItem; the show transaction reverses a hide done by
                // destroyItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The listener is set before rb_my_course is checked, so onCheckedChanged runs for that
        // first check and moves to page 0 with its status-bar style.
        rg_group.setOnCheckedChangeListener(this);
        rb_my_course.setChecked(true);
    }

    public boolean isHasContracts() {
        return hasContracts;
    }

    public void setHasContracts(boolean hasContracts) {
        this.hasContracts = hasContracts;
    }

    /**
     * The dialog's button asks for write-storage permission and opens ContractsActivity only when
     * it is granted; otherwise it shows a toast.
     */
    public void showContractsDialog() {
        if (currencyDialog == null) {
            currencyDialog = new DialogCurrency
                    .Builder(activity)
                    .setTitle(getString(R.string.contracts_dialog_title))
                    .setFirstTip(getString(R.string.contracts_dialog_tip_1))
                    .setSecondTip(getString(R.string.contracts_dialog_tip_2))
                    .setButtonText(getString(R.string.contracts_dialog_bt))
                    .setBackgroundResource(R.drawable.window_hetong_bg)
                    .setOnOneBtClickListener(new DialogCurrency.OnOneBtClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionHelper.runOnPermissionGranted(getActivity(), () -> {
                                openActivity(ContractsActivity.class);
                            }, () -> {
                                showToast("内存卡存储权限被拒绝，该功能无法正常使用");
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    })
                    .build();
        }
        // Whether the dialog can be closed is decided on every call, not only when it is built, so
        // it follows the current course count. For example, a count of 0 makes it closable, and a
        // count of 3 hides the close button and blocks closing by an outside touch.
        // myCourseFragment must already exist, so setupViewPager has to have run.
        currencyDialog.show();
        // 没有课程时弹窗才可关闭，否则保持不可关闭状态
        if (myCourseFragment.getTotalCourseCount() <= 0) {
            // 显示关闭按钮
            currencyDialog.setCloseVisibility(View.VISIBLE);
            currencyDialog.setCanceledOnTouchOutside(true);
        } else {
            // 不显示关闭按钮
            currencyDialog.setCloseVisibility(View.GONE);
            currencyDialog.setCanceledOnTouchOutside(false);
        }

    }

    /**
     * Resets BaseApplication.isNetSchoolOpen, which onCreate set to true. Later calls return early
     * because of the released flag.
     */
    public final void release() {
        if (released) {
            return;
        }
        BaseApplication.isNetSchoolOpen = false;
        dismissContractsDialog();
        released = true;
    }

    /**
     * 释放合同dialog
     */
    public final void dismissContractsDialog() {
        // The reference is cleared even when the dialog is not showing, so showContractsDialog
        // builds a fresh one next time.
        if (currencyDialog != null) {
            if (currencyDialog.isShowing()) {
                currencyDialog.dismiss();
            }
            currencyDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.d(TAG, "onBackPressed");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch selects its page without animation and applies a status-bar style. Page 1
        // uses setMode with a white color; page 2 applies immersion and then light mode.
        if (checkedId == R.id.rb_my_course) {
            mViewPager.setCurrentItem(0, false);
            StatusBarUtil.setImmersionMode(activity);
        } else if (checkedId == R.id.rb_my_1v1) {
            mViewPager.setCurrentItem(1, false);
            StatusBarUtil.setMode(this, true, Color.parseColor("#ffffff"));
        } else if (checkedId == R.id.rb_curriculum_center) {
            mViewPager.setCurrentItem(2, false);
            StatusBarUtil.setImmersionMode(activity);
            StatusBarUtil.setLightMode(activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Global flag marking this screen as open; release sets it back to false.
        BaseApplication.isNetSchoolOpen = true;
        // startMyCourseTimer needs both of these objects, so they must exist before any
        // StartMyCourseTimerEvent is handled.
        courseTimerRunnable = new MyCourseTimerRunnable();
        mainHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls release after super; this does nothing if onPause already released.
        release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and consumes the event instead of passing it
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the activity is finishing, releasing here clears the global flag and the dialog
        // before onDestroy.
        if (isFinishing()) {
            release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
        LogUtil.d("ClassTime", "updateClassTime");
        // The loading indicator shown here is dismissed by showContractsStatus or showError once
        // loadData's request returns.
        ShowDialogUtils.showLoading(getActivity());
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuideView(ShowGuideViewEvent event) {
        // Waits 100 ms after the event, then builds and shows a guide overlay that highlights the
        // second tab's button.
        rb_my_1v1.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder guideBuilder = new GuideBuilder();
                guideBuilder.setTargetView(rb_my_1v1);
                guideBuilder.setAlpha(150);
                guideBuilder.setHighTargetCorner(10);
                guideBuilder.setHighTargetGraphStyle(1);
                guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                guideBuilder.addComponent(new ThreeComponent());
                guideBuilder.createGuide().show(getActivity());
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startMyCourseTimer(StartMyCourseTimerEvent event) {
        LogUtil.d("ClassTime", "startMyCourseTimer");
        // Removing the pending run first keeps at most one queued run, so repeated events restart
        // the delay instead of stacking. The delay comes from DataPreferences and is passed to
        // postDelayed as milliseconds.
        mainHandler.removeCallbacks(courseTimerRunnable);
        mainHandler.postDelayed(courseTimerRunnable, DataPreferences.getInstance().getCourseIntervalTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragment(SwitchFragmentEvent event) {
        LogUtil.d("ClassTime", "updateClassTime");
        // Posted so it runs after the current UI work. The tab is looked up by child index, so the
        // radio group's children must be in page order. rg_group.check fires onCheckedChanged
        // synchronously, and the style below then runs after it; for position 2 the white setMode
        // style is therefore applied last.
        rg_group.post(new Runnable() {
            @Override
            public void run() {
                //切换状态栏字体颜色
                int position = event.getPosition();
                mViewPager.setCurrentItem(position, false);
                rg_group.check(rg_group.getChildAt(position).getId());
                if (position == 0) {
                    StatusBarUtil.setImmersionMode(activity);
                } else {
                    StatusBarUtil.setMode(NetSchoolMainActivity.this, true, Color.parseColor("#ffffff"));
                }
            }
        });
        // Runs at once, before the posted page switch; it scrolls only when the target is page 0
        // and the event asks for a refresh.
        if (myCourseFragment != null && event.getPosition() == 0 && event.isRefresh()) {
            myCourseFragment.scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateClassTime(UpdateCourseTimerEvent event) {
        LogUtil.d("ClassTime", "updateClassTime");
        // Ignores timer ticks once the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myCourseFragment != null) {
            myCourseFragment.updateClassTime();
        }
    }

    /**
     * Needs both write and read storage permissions; if they are denied, only a toast is shown.
     */
    public void requestStoragePermissionAndDownload() {
        // 检查下载权限
        PermissionHelper.runOnPermissionGranted(this, this::downloadContractImage, () -> {
            showToast(getString(R.string.check_storage_permission));
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        );
    }

    /**
     * 下载合同图片
     */
    public final void downloadContractImage() {
        // Does nothing until showContractsStatus has stored a contract photo address.
        if (TextUtils.isEmpty(photoAddress)) {
            return;
        }
        // The file name is built from TimeUtil's current time and saved under
        // Constants.getSavePath(), giving "contracts_<time>.jpg".
        final String name = "contracts_" + TimeUtil.getCurrentTime() + ".jpg";
        final String filePath = Constants.getSavePath() + name;
        showDownloadDialog();
        DownloadUtil.download(photoAddress, filePath, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                // Listener callbacks reach the dialog only through mViewPager.post, so it is
                // touched on the UI thread; progress is applied only while the dialog is showing.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadDialog.isShowing()) {
                            downloadDialog.setProgress(progress);
                        }
                    }
                });

            }

            @Override
            public void onFinish(String fileName) {
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastShort(activity, "已保存到相册");
                        downloadDialog.dismiss();
                        try {
                            // After the toast and dismiss, the downloaded file is added to the
                            // MediaStore image collection. A FileNotFoundException is only
                            // printed, and the success toast has already been shown.
                            MediaStore.Images.Media.insertImage(getContentResolver(), filePath, name, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFail(String errMsg) {
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(errMsg);
                        downloadDialog.dismiss();
                    }
                });
            }

            @Override
            public void onExist() {

            }
        }, false);
    }

    /**
     * Replaced with a new dialog on each showDownloadDialog call; the download callbacks use
     * whichever instance is current.
     */
    public DownloadProgressDialog downloadDialog;

    public final void showDownloadDialog() {
        downloadDialog = new DownloadProgressDialog(this);
        downloadDialog.show();
        downloadDialog.setMessage("正在下载中");
        // The back key can cancel this dialog, but a tap outside it cannot.
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showContractsStatus(JudgeUserContractsBean bean) {
        ShowDialogUtils.dismissLoading();
        // Only the first entry is checked. A null or empty list, or a first entry with an empty
        // photo address, gives false; a single entry with a non-empty address gives true.
        this.hasContracts = bean.getData() != null && bean.getData().size() > 0 && !TextUtils.isEmpty(bean.getData().get(0).getPhotoAdress());
        if (myCourseFragment != null) {
            myCourseFragment.updateSignButton();
        }
        if (courseCenterFragment != null) {
            courseCenterFragment.refreshContractsState();
        }
        // photoAddress is written only when a contract exists, so an earlier address stays if a
        // later response has none.
        if (hasContracts) {
            photoAddress = bean.getData().get(0).getPhotoAdress();
        }
    }
}
