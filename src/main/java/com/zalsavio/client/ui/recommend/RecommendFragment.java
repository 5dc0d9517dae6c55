/*
 * Hosts the recommend screen: a tab strip over a ViewPager of four child fragments, plus header
 * actions for messages, online items, quick search and a brush link. When the view is created, it
 * registers with EventBus, sets the message dot from the saved "redPoint" value, builds the pager
 * and may show a notification prompt. onDestroyView undoes the registration. Header clicks arrive
 * in onViewClicked through RecommendFragment_ViewBinding, and the message and brush actions
 * require a login first. Tab selections are sent as analytics events carrying the tab index.
 */
package com.zalsavio.client.ui.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.constants.Constants;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.common.MyApplication;
import com.zalsavio.client.event.AddRedPointEvent;
import com.zalsavio.client.ui.drawing.cutkey.CutKeyActivity;
import com.zalsavio.client.ui.my.usermessage.UserMessageListActivity;
import com.zalsavio.client.ui.recommend.dailylearn.DailyLearnFragment;
import com.zalsavio.client.ui.recommend.debutante.DebutanteFragment;
import com.zalsavio.client.ui.recommend.onlinetrans.OnlineTransActivity;
import com.zalsavio.client.ui.recommend.popular.RecommendPopularFragment;
import com.zalsavio.client.ui.recommend.teacherwork.TeacherWorkFragment;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.CustomSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are assigned by RecommendFragment_ViewBinding and set back to null by its
 * unbind. They hold views only between those two points.
 */
public class RecommendFragment extends BaseFragment<RecommendPresenter> implements RecommendConstract.View{
    public ViewPager vp_recommend_content;
    public View tvMessage;
    public ImageView userMsg;
    public RelativeLayout llMessage;
    public TextView tvStudy;
    public TextView tvOnline;
    public TextView tvQuickSearch;
    public TextView tvBrush;
    public CustomSlidingTabLayout mTableLayout;
    public List<BaseFragment> fragments;
    /**
     * Titles match pages by index, so this array must keep the same length and order as the
     * fragments list built in initViewPager.
     */
    public String[] tabTitles = {"官方推荐", "老师作品", "新手入门", "每日一学"};


    public RecommendFragment() {

    }

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    //存储提示弹窗出现的次数
    public final void showNotificationPrompt() {
        // The stored count defaults to 0 when absent. The cast assumes the value was stored as an
        // int, which is how the put below writes it.
        int notificationCount = (int) SharedPreferenceUtil.get(getContext(), "notificationCount", 0);
        // The prompt shows only while the stored count is below two and notifications are off. For
        // example, a stored 1 becomes 2 and is saved, so the next call skips the prompt. If
        // notifications are on, the count stays unchanged.
        if (notificationCount < 2 && !NotificationManagerCompat.from(MyApplication.getInstance().getApplicationContext()).areNotificationsEnabled()) {
            // 进入应用，出现提示弹窗
            notificationCount++;
            SharedPreferenceUtil.put(getContext(), "notificationCount", notificationCount);
            ShowDialogUtils.showNotification(getContext());
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onViewCreated(View view) {
        // The matching unregister is in onDestroyView(), so the two must stay paired.
        EventBus.getDefault().register(this);
        getContext().getSharedPreferences("dubbing_japan", Context.MODE_MULTI_PROCESS);


        // Reads the saved unread flag with a default of 0, so the dot starts hidden when nothing
        // has been stored.
        int redPoint = (int) SharedPreferenceUtil.get(getContext(), "redPoint", 0);
        // updateRedPoint and initViewPager both dereference bound view fields, so this method
        // relies on the binding having set them before it runs.
        updateRedPoint(redPoint);
        initViewPager();
        showNotificationPrompt();
    }


    /**
     * Only 0 hides the dot; any other value, negative included, shows it.
     */
    public final void updateRedPoint(int value) {
        //红点更新
        if (value == 0) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    public final void initViewPager() {

        // A new list is built on each call. The adapter below reads this field rather than a copy,
        // so replacing the list changes what it reports.
        fragments = new ArrayList<>();

        fragments.add(RecommendPopularFragment.newInstance(1));
        fragments.add(TeacherWorkFragment.newInstance());
        fragments.add(DebutanteFragment.newInstance());
        fragments.add(DailyLearnFragment.newInstance());

        //给ViewPager设置适配器
        vp_recommend_content.setOffscreenPageLimit(3);
        // With the offscreen limit of 3 above and four pages, every page stays alive once created.
        // Only the visible page reaches the resumed state.
        vp_recommend_content.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public BaseFragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // setViewPager is called after the adapter is set, and tabTitles supplies one label per
        // page in pager order.
        mTableLayout.setViewPager(vp_recommend_content, tabTitles);
        mTableLayout.setCurrentTab(0);
        mTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is sent as a string label of the home_tab event; for example,
                // selecting the third tab logs "2".
                MobclickAgent.onEvent(getContext(), "home_tab", position + "");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 设置切换页面
     *
     * @param page
     */
    public void setCurrentPage(int page) {
        // Covers calls made before binding or after unbind, when the pager field is null. page
        // itself is not range-checked here.
        if (vp_recommend_content != null) {
            vp_recommend_content.setCurrentItem(page);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddRedPointEvent event) {
    }


    @Override
    public void onDestroyView() {
        // Without this, EventBus would keep a reference to the fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    public void onViewClicked(View view) {

        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.ll_message:
                MobclickAgent.onEvent(getContext(), "home_message_centre");
                // When checkLogin returns false, the click ends without navigating, but the
                // analytics event above has already been sent.
                if (!MyApplication.checkLogin(getActivity())) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_message:
                        startActivity(UserMessageListActivity.class);
                        break;
                }
                break;
            case R.id.tv_online:
                startActivity(OnlineTransActivity.class);
                break;
            case R.id.tv_quick_search:
                startActivity(CutKeyActivity.class);
                break;
            case R.id.tv_brush:
                if (!MyApplication.checkLogin(getActivity())) {
                    return;
                }
                // Fallback order: a non-empty jump URL opens the web view; otherwise a non-empty
                // mini program id opens the mini program; otherwise a toast is shown.
                if (!TextUtils.isEmpty(Constants.Bursh.jumpUrl)) {
                    WebViewActivity.start(
                            getContext(),
                            Constants.Bursh.jumpUrl,
                            getResources().getString(R.string.app_name),
                            true, true, null, null, Constants.Bursh.wxCode,"", Constants.MINI_PROGRAM_ID
                    );
                } else if (!TextUtils.isEmpty(Constants.MINI_PROGRAM_ID)) {
                    WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);
                } else {
                    showToast("未获得笔刷信息");
                }

                break;
        }
    }

    @Override
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }
}
