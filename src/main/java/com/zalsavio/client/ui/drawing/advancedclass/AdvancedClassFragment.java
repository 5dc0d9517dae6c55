/*
 * Shows a read-only list of advanced classes from a TeacherVideoBean passed in at creation.
 * newInstance stores the bean in the arguments; initView later reads it back and, if its list has
 * entries, attaches an AdvancedClassAdapter to the bound RecyclerView. No data is fetched, so the
 * presenter has no work to do.
 */
package com.zalsavio.client.ui.drawing.advancedclass;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.recommend.TeacherVideoBean;

/**
 * 进阶课程
 */
public class AdvancedClassFragment extends BaseFragment<AdvancedClassPresenter> implements
        AdvancedClassContract.View {
    public RecyclerView mRecycleView;
    public TeacherVideoBean videoBean;
    public AdvancedClassAdapter adapter;

    public static AdvancedClassFragment newInstance(TeacherVideoBean bean) {
        Bundle bundle = new Bundle();
        AdvancedClassFragment fragment = new AdvancedClassFragment();
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Arguments are set only in newInstance; a fragment built with the bare constructor has
        // none, so this line requires creation through newInstance.
        videoBean = (TeacherVideoBean) getArguments().getSerializable("data");
        // With an empty list, no adapter is set and the RecyclerView stays blank.
        if (ArrayListUtil.isNotEmpty(videoBean.getData())) {
            adapter = new AdvancedClassAdapter(videoBean.getData());
            mRecycleView.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advanced_class;
    }

    @Override
    public void initListener() {

    }

    @Override
    public AdvancedClassPresenter createPresenter() {
        return new AdvancedClassPresenter(this);
    }
}
