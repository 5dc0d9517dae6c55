/*
 * Shows a fragment with a fixed layout, with a presenter built around this fragment as its view;
 * its view setup and data loading hooks are empty, so the screen shows the layout as inflated.
 */
package com.zalsavio.client.ui.recommend.newest;

import android.view.View;

import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;

public class RecommendNewestFragment extends BaseFragment<RecommendNewestPresenter> implements RecommendNewestConstract.View {
    @Override
    public RecommendNewestPresenter createPresenter() {
        // Passes this fragment in, so the presenter holds the view it was created for.
        return new RecommendNewestPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_newest;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }
}
