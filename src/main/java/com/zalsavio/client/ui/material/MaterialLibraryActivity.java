/*
 * Hosts the material library as swipeable tabs, with one MaterialContentFragment per level.
 * initData asks the presenter for the levels, and showMaterialTypes passes a non-null result to
 * setupTabs. setupTabs builds the fragments and tab titles in matching order, then attaches them
 * to the ViewPager and the tab strip.
 */
package com.zalsavio.client.ui.material;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.adapter.MyPagerAdapter;
import com.zalsavio.client.base.fragment.MvpBaseFragment;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.module.material.MaterialListBean;
import com.zalsavio.client.module.material.MaterialTypeBean;
import com.zalsavio.client.widgets.CustomSlidingTabLayout;
import com.zalsavio.client.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MaterialLibraryActivity extends BaseActivity<MaterialLibraryPresenter> implements MaterialLibraryConstract.View {
    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout headAll;
    public CustomSlidingTabLayout mTableLayout;
    public CustomViewPager mViewPager;
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_library;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setImmersionMode(this.getThisActivity());
        StatusBarUtil.setLightMode(this.getThisActivity());
        tvTitle.setText("\u7d20\u6750\u5e93");
        ivLeft.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        presenter.loadTypes();
    }

    @Override
    public void showMaterialTypes(MaterialTypeBean result) {
        if (result != null && result.getData() != null) {
            setupTabs(result);
        }
    }

    @Override
    public void showMaterialList(MaterialListBean result) {

    }

    @Override
    public void showMaterialDetail(MaterialDetailBean result) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MaterialLibraryPresenter createPresenter() {
        return new MaterialLibraryPresenter(this);
    }

    /**
     * Adds one fragment and one title per data entry, so fragments.get(i) and tabTitles.get(i)
     * describe the same level. An entry whose level equals the first fixed label is renamed in
     * place to the tag constant before its fragment is built, and that fragment then queries
     * without a level.
     */
    public final void setupTabs(MaterialTypeBean result) {
        for (int i = 0; i < result.getData().size(); i ++) {
            if ("\u5168\u90e8".equals(result.getData().get(i).getLevel())) {
                result.getData().get(i).setLevel("\u63a8\u8350");
            }
            // newInstance may insert the tag constant into this entry's own types list.
            fragments.add(MaterialContentFragment.newInstance(result.getData().get(i).getLevel(), result.getData().get(i).getTypes()));
            if (!TextUtils.isEmpty(result.getData().get(i).getLevel())) {
                // level codes L, H and M get localized tab titles
                String levelCode = result.getData().get(i).getLevel();
                byte levelIndex = -1;
                // Each case value is the hashCode of the one-letter code that is then confirmed
                // with equals, for example "L".hashCode() is 76. Codes that don't match keep -1.
                switch (levelCode.hashCode()) {
                    case 72:
                        if (levelCode.equals("H")) {
                            levelIndex = 1;
                        }
                        break;
                    case 76:
                        if (levelCode.equals("L")) {
                            levelIndex = 0;
                        }
                        break;
                    case 77:
                        if (levelCode.equals("M")) {
                            levelIndex = 2;
                        }
                }

                // At -1 the raw level text becomes the title, so a renamed entry is titled with
                // the tag constant itself.
                switch (levelIndex) {
                    case 0:
                        tabTitles.add("\u521d\u7ea7");
                        break;
                    case 1:
                        tabTitles.add("\u9ad8\u7ea7");
                        break;
                    case 2:
                        tabTitles.add("\u4e2d\u7ea7");
                        break;
                    default:
                        tabTitles.add(result.getData().get(i).getLevel());
                }
            } else {
                // A null or empty level is also titled with the tag constant.
                tabTitles.add("\u63a8\u8350");
            }
        }
        MyPagerAdapter adapter = new MyPagerAdapter(this.getSupportFragmentManager(), (ArrayList<MvpBaseFragment>) fragments, tabTitles);
        // Keeps one neighbouring page on each side in memory.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPagingEnabled(true);
        mViewPager.setAdapter(adapter);

        mTableLayout.setViewPager(mViewPager);
        mTableLayout.setCurrentTab(0);
    }
}
