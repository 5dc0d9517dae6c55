/*
 * Shows drawing-process content as tabs, one page per drawing category fetched from the server.
 * initData asks the presenter for categories. When a non-empty list comes back through
 * showDrawTypes, it becomes the titles array, and setupViewPager builds one DrawProcessFragment
 * per title, attaches them to the pager through MyPagerAdapter and links the tab strip to the
 * pager. Server messages and request errors appear as toasts through showError.
 */
package com.zalsavio.client.ui.process;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.adapter.MyPagerAdapter;
import com.zalsavio.client.base.fragment.MvpBaseFragment;
import com.zalsavio.client.module.follow.DrawTypeBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.ui.process.fragment.DrawProcessFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 绘画过程
 */
public class DrawProcessActivity extends BaseActivity<DrawProcessPresenter> implements DrawProcessContract.View {

    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public ImageView ivLeft;

    public LinearLayout headAll;
    public RelativeLayout headContainer;

    public CustomSlidingTabLayout mTabView;
    public CustomViewPager mViewPager;

    public String[] titles;
    /**
     * Filled only by setupViewPager, in the same order as titles, so tab i shows fragment i.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_process;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields above from the layout; they are null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("绘画过程");

        ivLeft.setOnClickListener(v -> finish());
    }


    @Override
    public void initData() {
        presenter.loadDrawTypes();
    }

    public final void setupViewPager() {
        // An empty title array leaves the pager and tabs untouched.
        if (titles.length > 0) {
            for (int i = 0; i < titles.length; i++) {
                fragments.add(DrawProcessFragment.newInstance(titles[i]));
            }
            mViewPager.setPagingEnabled(true);
            // The limit equals the page count, so with three categories it is 3 and no tab's
            // fragment is torn down when the user swipes away from it.
            mViewPager.setOffscreenPageLimit(fragments.size());
            mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments));
            mTabView.setViewPager(mViewPager, titles);
        }
    }


    @Override
    public DrawProcessPresenter createPresenter() {
        return new DrawProcessPresenter(this);
    }


    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showTeacherVideos(TeacherVideoBean teacherVideos) {
    }

    @Override
    public void showDrawTypes(DrawTypeBean drawTypeBean) {
        if (drawTypeBean != null) {
            if (ArrayListUtil.isNotEmpty(drawTypeBean.getData())) {
                // Sizing the array to the list lets toArray fill it in place; a list of four names
                // gives titles exactly four entries.
                titles = new String[drawTypeBean.getData().size()];
                drawTypeBean.getData().toArray(titles);
                setupViewPager();
            }
        }
    }
}
