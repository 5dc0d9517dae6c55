/*
 * Shows a paged list of cut-key entries for one drawing type, PS or SAI, picked with a radio
 * group. initView wires the views, adapter and listeners, then loadData asks CutKeyPresenter for
 * the page LoadMoreHelp tracks, and showKeyList feeds the reply back through LoadMoreHelp to
 * replace or extend the adapter's list. drawingType and the helper's page index are the state
 * these steps share. Tapping the search box opens CutKeySearchActivity, and tapping a row opens
 * CutKeyDetailActivity with that row's id.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.SearchView;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.module.drawing.CutKeyBean;
import com.zalsavio.client.module.drawing.CutKeyListBean;
import com.zalsavio.client.utils.LoadMoreHelp;

import java.util.ArrayList;

public class CutKeyActivity extends BaseActivity<CutKeyPresenter> implements CutKeyConstract.View {


    public ImageView ivLeft;
    public SearchView mSearchView;
    public RecyclerView mRecyclerView;
    public RadioButton rbPs;
    public RadioButton rbSai;
    public RadioGroup rgGroup;
    public LoadMoreHelp loadMoreHelper;
    /**
     * Sent with every list request; starts as PS and changes only in the radio group listener.
     */
    public String drawingType = "PS";
    public SearchKeyAdapter searchKeyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_key;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(String errorMsg) {
        showMessage(errorMsg);
    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(getActivity());

        ivLeft.setOnClickListener((v) -> {
            finish();
        });
        loadMoreHelper = new LoadMoreHelp();
        // Each request asks for 20 items; loadData reads this back through getPageSize.
        loadMoreHelper.setPageSize(20);

        mSearchView.setOnSearchClick(new SearchView.onSearchClick() {
            @Override
            public void onSearch(String text) {

            }

            @Override
            public void onClick() {
                // The box here only opens the search screen; onSearch and onFocusChanged do
                // nothing.
                openActivity(CutKeySearchActivity.class);

            }

            @Override
            public void onFocusChanged(boolean isSearching) {

            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchKeyAdapter = new SearchKeyAdapter(new ArrayList());
        mRecyclerView.setAdapter(searchKeyAdapter);
        searchKeyAdapter.setEmptyView(createEmptyView());

        searchKeyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Logs the tap as an analytics event whose label is a fixed prefix followed by the
            // item id.
            MobclickAgent.onEvent(getActivity(), "cut_key_event", "详情查看" + (searchKeyAdapter.getItem(position)).getId());
            Bundle bundle = new Bundle();
            // The detail screen reads the id back under this same key, cutId.
            bundle.putInt("cutId", searchKeyAdapter.getItem(position).getId());
            openActivityWithExtras(CutKeyDetailActivity.class, bundle);
        });

        // LoadMoreHelp calls this lambda when it needs another page; it reuses loadData, so the
        // current drawingType applies.
        loadMoreHelper.init(mRecyclerView, searchKeyAdapter, () -> {
            loadData();
            return null;
        });


        // checkedId is the id of the checked radio button. Any change restarts at
        // page 1. An unknown id keeps the old type but still reloads.
        rgGroup.setOnCheckedChangeListener((group, checkedId) -> {
            loadMoreHelper.setPageIndex(1);
            switch (checkedId) {
                case R.id.rb_ps:
                    drawingType = "PS";

                    break;
                case R.id.rb_sai:
                    drawingType = "SAI";
                    break;
            }
            loadData();
        });
        // First load, with drawingType still PS.
        loadData();
    }

    public final View createEmptyView() {
        return View.inflate(this, R.layout.empty_mini_history, null);
    }

    public final void loadData() {
        // Page index and size come from the helper, so one call serves the first page, a reload
        // after a type change and later pages.
        mPresenter.loadKeys(drawingType, loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through CutKeyActivity_ViewBinding; initView and the listeners use
        // those fields.
        ButterKnife.bind(this);
    }


    @Override
    public void showKeyList(CutKeyListBean bean) {

        // Passes the item count and two actions, the first replacing the adapter's list and the
        // second appending to it; LoadMoreHelp decides which runs.
        loadMoreHelper.onRequestComplete(bean.getData().getList().size(),
                () -> {
                    searchKeyAdapter.setNewData(bean.getData().getList());
                    return null;
                }, () -> {
                    searchKeyAdapter.addData(bean.getData().getList());
                    return null;
                });
    }

    /**
     * This screen only calls loadKeys, whose replies arrive in showKeyList or showError, so the
     * search and detail callbacks stay empty.
     */
    @Override
    public void showSearchResult(CutKeyListBean bean) {

    }

    @Override
    public void showSearchError(String errorMsg) {

    }

    @Override
    public void showDetail(CutKeyBean bean) {

    }

    @Override
    public void showDetailError(String errorMsg) {

    }

    @Override
    public CutKeyPresenter createPresenter() {
        return new CutKeyPresenter(this);
    }
}
