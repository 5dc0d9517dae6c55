/*
 * Hosts one tab and one page per course category. initView reads the starting "type" from the
 * intent, shows loading and asks the presenter for the course list. The presenter answers through
 * showCourses or showError, and both hide loading. setupTabs builds one CourseListFragment per
 * category, gives the titles to the segment tab layout and links tabs and pager both ways, so
 * selecting either one moves the other. The fragments list is shared with the inner pager adapter,
 * which serves pages straight from it, and closing the screen releases every video held by the
 * player manager.
 */
package com.zalsavio.client.ui.drawing.courselist;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.drawing.CourseListBean;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.widgets.CustomViewPager;

import java.util.ArrayList;

public class CourseListActivity extends BaseActivity<CourseListPresenter> implements CourseListConstract.View {
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.iv_cancel)
    public ImageView ivCancel;
    @BindView(R.id.tablayout)
    public SegmentTabLayout tablayout;
    @BindView(R.id.ll_title)
    public FrameLayout llTitle;
    /**
     * Used as a page index when the tabs are built, so it should lie between 0 and the category
     * count minus one.
     */
    public int type = 0;
    /**
     * Filled once by setupTabs; its size also keeps the tabs from being built a second time.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    public MyPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(getActivity());
        // Falls back to 0, the first page, when the intent carries no "type".
        type = getIntent().getIntExtra("type", 0);
        ivCancel.setOnClickListener(v -> {
            finish();
        });
        showLoading();
        presenter.loadCourseList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video the shared player manager holds, so none keeps playing after the
        // screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter(this);
    }


    @Override
    public void showVideoMenu(VideoMenuBean videoMenuBean) {
    }

    @Override
    public void showCourses(CourseListBean courseListBean) {
        // A later result only hides loading and keeps the existing tabs and pages.
        if (fragments.size() == 0) {
            setupTabs(courseListBean);
        }
        hideLoading();
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
    }

    public final void setupTabs(CourseListBean courseListBean) {
        // A null response or a null data list leaves the screen with no tabs and no pages.
        if (courseListBean != null && courseListBean.getData() != null) {
            String[] tabTitles = new String[courseListBean.getData().size()];
            // With a single category the tab strip is hidden; INVISIBLE keeps its space in the
            // layout.
            if (courseListBean.getData().size() == 1) {
                tablayout.setVisibility(View.INVISIBLE);
            }
            for (int i = 0; i < courseListBean.getData().size(); i++) {
                // Each fragment receives the category's own type value, not its index in the list.
                Fragment fragment = CourseListFragment.newInstance(courseListBean.getData().get(i).getType());
                if (!fragment.isAdded()) {
                    fragments.add((BaseFragment) fragment);
                }
                tabTitles[i] = courseListBean.getData().get(i).getCourseName();

            }
            // Runs any queued fragment transactions immediately, so the fragment manager has no
            // pending work when the pager adapter is attached.
            getSupportFragmentManager().beginTransaction().commit();
            getSupportFragmentManager().executePendingTransactions();
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setPagingEnabled(true);
            // Keeps every page alive off screen; for example, 3 categories gives a limit of 3, so
            // switching tabs does not recreate a page.
            mViewPager.setOffscreenPageLimit(courseListBean.getData().size());
            tablayout.setTabData(tabTitles);
            tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int position) {

                }

                @Override
                public void onTabSelect(int position) {
                    mViewPager.setCurrentItem(position);
                }
            });

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tablayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // If this differs from the current page, the change fires onPageSelected, which also
            // moves the tab strip to the same position.
            mViewPager.setCurrentItem(type);
        }
    }

    /**
     * Pages come directly from the activity's fragments list, so changing that list after
     * setAdapter needs a notify on this adapter.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
