/*
 * Lets the user search cut-key entries by text and page through the results. Submitting a query
 * resets the page to 1, stores the text in searchText and asks CutKeyPresenter.searchKeys;
 * LoadMoreHelp later calls back for further pages of that same text. showSearchResult clears the
 * list itself when the first page is empty, and otherwise leaves the replace-or-append choice to
 * LoadMoreHelp. Tapping a row opens CutKeyDetailActivity with its id, and scrolling, leaving the
 * box or closing the screen hides the keyboard.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.MyInputMethodManage;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.SearchView;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.module.drawing.CutKeyBean;
import com.zalsavio.client.module.drawing.CutKeyListBean;
import com.zalsavio.client.utils.LoadMoreHelp;

import java.util.ArrayList;

public class CutKeySearchActivity extends BaseActivity<CutKeyPresenter> implements CutKeyConstract.View {


    public ImageView ivLeft;
    public SearchView mSearchView;
    public RecyclerView mRecyclerView;
    public LoadMoreHelp loadMoreHelper;
    public SearchKeyAdapter searchKeyAdapter;
    /** The last submitted query; later pages are fetched for it. */
    public String searchText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_key_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        StatusBarUtil.setImmersionMode(getActivity());
        ivLeft.setOnClickListener((v) -> {
            finish();
        });
        // Lets the box take typed queries and focuses it at once, unlike the list screen where the
        // box only opens this one.
        mSearchView.setCanSearch(true);
        mSearchView.requestSearchFocus();
        loadMoreHelper = new LoadMoreHelp();
        loadMoreHelper.setPageSize(20);

        mSearchView.setOnSearchClick(new SearchView.onSearchClick() {
            @Override
            public void onSearch(String text) {
                // Logs the query as an analytics event whose label is a fixed prefix followed by
                // the text.
                MobclickAgent.onEvent(getActivity(), "cut_key_event", "搜索内容" + text);
                // The page is reset and searchText stored before loading, since loadSearchResults
                // reads the page index and later pages reuse searchText.
                loadMoreHelper.setPageIndex(1);
                searchText = text;
                loadSearchResults(text);

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onFocusChanged(boolean isSearching) {
                // Leaving the box hides the keyboard; gaining focus does nothing.
                if (!isSearching) {
                    MyInputMethodManage.hideMethod(getActivity());
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchKeyAdapter = new SearchKeyAdapter(new ArrayList());
        // Rows here show a label, which the list screen leaves at the adapter's default.
        searchKeyAdapter.setShowLabel(true);
        mRecyclerView.setAdapter(searchKeyAdapter);
        searchKeyAdapter.setEmptyView(createEmptyView());


        searchKeyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MobclickAgent.onEvent(getActivity(), "cut_key_event", "详情查看" + (searchKeyAdapter.getItem(position)).getId());
            Bundle bundle = new Bundle();
            bundle.putInt("cutId", searchKeyAdapter.getItem(position).getId());
            // As on the list screen, the id travels under cutId, the key CutKeyDetailActivity
            // reads.
            openActivityWithExtras(CutKeyDetailActivity.class, bundle);
        });
        loadMoreHelper.init(mRecyclerView, searchKeyAdapter, () -> {
            // Later pages are of the last submitted query, whatever the box holds now.
            loadSearchResults(searchText);
            return null;
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state but idle closes the keyboard, so it closes as soon as a drag or
                // fling starts.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    MyInputMethodManage.hideMethod(getActivity());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }

    public final void loadSearchResults(String text) {
        // Page index and size come from LoadMoreHelp, so a new query and a load-more share this
        // call.
        mPresenter.searchKeys(text, loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }

    public final View createEmptyView() {
        return View.inflate(this, R.layout.empty_mini_history, null);
    }


    /**
     * This screen only calls searchKeys, whose replies arrive in showSearchResult or
     * showSearchError, so the list and detail callbacks stay empty.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showKeyList(CutKeyListBean bean) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the keyboard if it is still open when the screen goes away.
        MyInputMethodManage.hideMethod(getActivity());
    }

    @Override
    public void showSearchResult(CutKeyListBean bean) {
        // An empty first page clears old results directly, skipping LoadMoreHelp: a new query with
        // 0 hits after one with 12 leaves the list empty. Every other reply goes through
        // LoadMoreHelp, which picks replace or append.
        if (loadMoreHelper.getPageIndex() == 1 && bean.getData().getList().size() == 0) {
            searchKeyAdapter.setNewData(bean.getData().getList());
        } else {
            loadMoreHelper.onRequestComplete(bean.getData().getList().size(),
                    () -> {
                        searchKeyAdapter.setNewData(bean.getData().getList());
                        return null;
                    }, () -> {
                        searchKeyAdapter.addData(bean.getData().getList());
                        return null;
                    });
        }
    }

    @Override
    public void showSearchError(String errorMsg) {
        // Shows the reply's msg or the exception message through the base class's showMessage.
        showMessage(errorMsg);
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
