/*
 * Screen that lists picture lessons in five tabbed pages, with a "last studied" bar above them.
 * The bar reads the last opened lesson, stored as JSON under the "pictureStudyData" preference
 * that PictureStudyCollectActivity writes, and shows its title. Tapping the bar opens
 * PictureStudyDetailActivity, or shows a VIP dialog for a member-only lesson when vipStatus is 0.
 * onResume reads the record again, so coming back from another screen shows the newest one. All
 * contract callbacks are empty here, because the tab fragments load their own content.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.adapter.MyPagerAdapter;
import com.zalsavio.client.base.fragment.MvpBaseFragment;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.SaveLastPictureClickData;
import com.zalsavio.client.module.drawing.UserWorksBean;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.utils.GsonUtil;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.widgets.CustomSlidingTabLayout;

import java.util.ArrayList;

public class PictureStudyActivity extends BaseActivity<PictureStudyPresenter> implements PictureStudyConstract.View {


    public TextView mTitle;
    public ImageView ivLeft;
    public ImageView ivRight;
    public TextView mLastTitle;
    public TextView mLastPost;
    public LinearLayout rlLast;
    public CustomSlidingTabLayout mTableLayout;
    public ViewPager mViewPager;
    //选中那一项,从0开始
    public int selectedTab;
    /**
     * Titles line up with fragments by index: title i names the page built by newInstance(i), so
     * both lists must keep the same length and order.
     */
    public String[] tabTitles = new String[]{"推荐", "初级", "中级", "高级", "VIP"};
    public ArrayList<MvpBaseFragment> fragments = new ArrayList<>();

    @Override
    public PictureStudyPresenter createPresenter() {
        return new PictureStudyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_study;
    }

    @Override
    public void initialize() {
        StatusBarUtil.setImmersionMode(getActivity());
        StatusBarUtil.setLightMode(getActivity());
        // Bundle.getInt returns 0 when "select" is absent, so without that extra the first tab
        // opens.
        if (getIntent().getExtras() != null) {
            selectedTab = getIntent().getExtras().getInt("select");
        }
        ivLeft.setOnClickListener(v -> finish());
        // The right header icon opens the collected-lessons list.
        ivRight.setOnClickListener(v -> startActivity(PictureStudyCollectActivity.class));
        // initTabs runs after selectedTab has been read above, because it selects that tab at the
        // end.
        initLastRecord();


        initTabs();
    }

    public final void initLastRecord() {
        //如果有上次的记录,就显示
        String pictureStudyData = (String) SharedPreferenceUtil.get(getActivity(), "pictureStudyData", "");
        if (!TextUtils.isEmpty(pictureStudyData)) {
            // If parsing yields null, the bar keeps its current visibility; only an empty stored
            // string hides it.
            lastPicture = GsonUtil.fromJson(pictureStudyData, SaveLastPictureClickData.class);
            if (null != lastPicture) {
                rlLast.setVisibility(View.VISIBLE);
                mLastTitle.setText("上次学到 " + lastPicture.getTitle());
            }
        } else {
            rlLast.setVisibility(View.GONE);
        }
        // The listener reads lastPicture at tap time, so it uses whichever record was parsed most
        // recently, including one loaded in onResume.
        mLastPost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //除VIP外，点击列表中VIP内容时，弹框告知开通VIP才能访问
                if (Constants.User.vipStatus == 0 && lastPicture.getMember() == 1) {
                    ShowDialogUtils.showVipDialog(getActivity());
                } else {
                    // These id and title extras are the same keys the collection list passes when
                    // it opens PictureStudyDetailActivity.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", lastPicture.getId());
                    bundle.putString("title", lastPicture.getTitle());
                    startActivity(PictureStudyDetailActivity.class, bundle);
                }

            }
        });
    }

    public final void initTabs() {
        // Each fragment gets its tab index, from 0 to 4.
        fragments.add(PictureStudyFragment.newInstance(0));
        fragments.add(PictureStudyFragment.newInstance(1));
        fragments.add(PictureStudyFragment.newInstance(2));
        fragments.add(PictureStudyFragment.newInstance(3));
        fragments.add(PictureStudyFragment.newInstance(4));
        //保留全部5个页面
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // Called after the adapter is set, so the tab layout has the five pages to match the five
        // titles.
        mTableLayout.setViewPager(mViewPager, tabTitles);


        // selectedTab must fall in 0 to 4 to match a page.
        mTableLayout.setCurrentTab(selectedTab);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the public view fields through PictureStudyActivity_ViewBinding
        // after the base onCreate.
        ButterKnife.bind(this);
    }

    //用户上次学习的画
    public SaveLastPictureClickData lastPicture;

    @Override
    public void onResume() {
        super.onResume();
        //如果有上次的记录,就显示
        if (null != rlLast) {
            // The rlLast null check skips this refresh while the bound views are cleared. The body
            // repeats initLastRecord's display steps but does not set the click listener again.
            String pictureStudyData = (String) SharedPreferenceUtil.get(getActivity(), "pictureStudyData", "");
            if (!TextUtils.isEmpty(pictureStudyData)) {
                lastPicture = GsonUtil.fromJson(pictureStudyData, SaveLastPictureClickData.class);
                if (null != lastPicture) {
                    rlLast.setVisibility(View.VISIBLE);
                    mLastTitle.setText("上次学到 " + lastPicture.getTitle());
                }
            } else {
                rlLast.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The callbacks below stay empty; this screen acts on none of the presenter's results.
     */
    @Override
    public void showData(BaseData data) {

    }

    @Override
    public void showPicturesMenu(PicturesMenuBean data) {

    }

    @Override
    public void showNotice(String data) {

    }

    @Override
    public void showCollectResult(CollectAndLikeResult result) {

    }

    @Override
    public void showLikeResult(CollectAndLikeResult result) {

    }

    @Override
    public void showUserWorks(UserWorksBean bean) {

    }

    @Override
    public void showVideoDetail(VideoStudyDetailBean bean) {

    }

    @Override
    public void showMenuPage(PicturesMenuBean bean) {

    }

    @Override
    public void showMessage(String data) {

    }

    @Override
    public void showHint(String data) {

    }

    @Override
    public void showFailure(String data) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
