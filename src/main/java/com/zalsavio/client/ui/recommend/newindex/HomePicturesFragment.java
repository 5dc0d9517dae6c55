/*
 * Lists picture entries for one level, taken from data passed in through fragment arguments.
 * newInstance stores the data and the level in the arguments; initView reads them back, attaches
 * an empty adapter, then filters the entries into it. Level 0 shows a short preview, levels 1 to 3
 * show the entries whose level matches, and any other level sets an empty list.
 */
package com.zalsavio.client.ui.recommend.newindex;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.recommend.HomePicturesBean;
import com.zalsavio.client.ui.base.DContract;
import com.zalsavio.client.ui.base.DPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomePicturesFragment extends BaseFragment<DPresenter> implements DContract.View {
    /**
     * Must be bound before initView runs, because initView dereferences it.
     */
    public RecyclerView mRecyclerView;
    public HomePicturesBean.DataBean dataBean;
    public HomePictureAdapter adapter;
    public int level;

    @Override
    public DPresenter createPresenter() {
        return new DPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pictures;
    }

    @Override
    public void initView(View view) {
        // Arguments must have been set, as newInstance does; a missing "data" entry gives null,
        // and filterByLevel then leaves the list empty.
        dataBean = (HomePicturesBean.DataBean) getArguments().getSerializable("data");
        level = getArguments().getInt("level");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomePictureAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        filterByLevel(level);
    }

    @Override
    public void initData() {
    }

    /**
     * Rebuilds the list from scratch on each call and replaces the adapter's data, so it can be
     * called again with another level; it needs the adapter from initView and does nothing while
     * the data or its entry list is null.
     */
    public final void filterByLevel(int level) {
        if (dataBean != null && dataBean.getEntityList() != null) {
            List<HomePicturesBean.DataBean.EntityListBean> list = new ArrayList<>();
            switch (level) {
                case 0:
                    // level 0 only previews the first two entries (fewer when there are fewer)
                    for (int i = 0; i < Math.min(2, dataBean.getEntityList().size()); i++) {
                        list.add(dataBean.getEntityList().get(i));
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    // Keeps source order; e.g. entries with levels 1, 2, 1 and level 1 give the
                    // first and third entries.
                    for (int i = 0; i < dataBean.getEntityList().size(); i++) {
                        if (dataBean.getEntityList().get(i).getLevel() == level) {
                            list.add(dataBean.getEntityList().get(i));
                        }
                    }
                    break;
            }
            adapter.setNewData(list);
        }
    }

    public static HomePicturesFragment newInstance(int level, HomePicturesBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        bundle.putInt("level", level);
        HomePicturesFragment fragment = new HomePicturesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
