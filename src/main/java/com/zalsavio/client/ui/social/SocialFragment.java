/*
 * Top-level social screen that hosts three pages in a ViewPager under a sliding tab strip.
 * initView builds the page list in a fixed order: a SocialTabFragment with argument 1, the daily
 * clock fragment, then a SocialTabFragment with argument 2. The titles array must follow the same
 * order, because the tab layout pairs them by position. Tab selections are reported to
 * MobclickAgent. Every SocialConstract.View callback is implemented empty, so presenter results do
 * not change this screen.
 */
package com.zalsavio.client.ui.social;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.social.SocialListBean;
import com.zalsavio.client.module.social.SocialNestListBean;
import com.zalsavio.client.ui.social.dailyclock.DailyClockFragment;
import com.zalsavio.client.widgets.CustomSlidingTabLayout;

import java.util.ArrayList;

public class SocialFragment extends BaseFragment<SocialPresenter> implements SocialConstract.View {

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.mTableLayout)
    public CustomSlidingTabLayout mTableLayout;
    public ArrayList<Fragment> fragments;
    /**
     * One title per page, matched by index to the fragments list built in initView.
     */
    public String[] titles = {"推荐", "作业打卡", "约稿"};

    /**
     * Arguments are an empty Bundle, so the fragment reads no launch parameters.
     */
    public static SocialFragment newInstance() {
        Bundle args = new Bundle();
        SocialFragment fragment = new SocialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        fragments = new ArrayList<>();
        fragments.add(SocialTabFragment.newInstance(1));
        fragments.add(DailyClockFragment.newInstance());
        fragments.add(SocialTabFragment.newInstance(2));
        // With three pages and a limit of 2, every page stays within the offscreen window wherever
        // the user is.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // Left empty, so the adapter never removes a page's fragment when it leaves the
            // window; the instances in fragments are reused as created.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        });
        // Tabs take their labels from titles, so its length must match fragments.size().
        mTableLayout.setViewPager(mViewPager, titles);
        mTableLayout.setCurrentTab(0);
        mTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Logs the tab switch, with the selected index as a string, e.g. "1" for the
                // second tab.
                MobclickAgent.onEvent(getContext(), "发现页面tab切换", position + "");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public SocialPresenter createPresenter() { return new SocialPresenter(this); }
    @Override
    public void initListener() {}
    @Override
    public int getLayoutId() { return R.layout.fragment_social; }


    @Override
    public void showError(String e) { }
    @Override
    public void showBaseData(BaseData data) { }
    @Override
    public void showCollectResult(CollectAndLikeResult data) { }
    @Override
    public void showBanners(BannerListBean data) { }
    @Override
    public void showSocialList(SocialListBean data) { }
    @Override
    public void showNestedList(SocialNestListBean data) { }
    @Override
    public void showMessage(String message) { }
    @Override
    public void showWarning(String message) { }
    @Override
    public void showSuccess(String message) { }
    @Override
    public void showInfo(String message) { }
}
