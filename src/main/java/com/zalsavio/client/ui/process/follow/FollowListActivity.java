/*
 * Lists follow-along drawings in a two-column grid, loading them page by page through
 * FollowListPresenter and LoadMoreHelp, and opens FollowStepActivity with the tapped item's id.
 * loadData reads the page size and index from the helper, and the presenter then calls showList
 * back. showList hands the result to the helper along with a replace action and an append action.
 * A sticky-header listener swaps the back icon and status bar colours, keeping the last state in
 * isSticky so that repeated reports change nothing.
 */
package com.zalsavio.client.ui.process.follow;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.user_welfare.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.ui.process.detail.FollowStepActivity;
import com.zalsavio.client.utils.LoadMoreHelp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FollowListActivity extends BaseActivity<FollowListPresenter> implements FollowListContract.View {
    public RelativeLayout mTopView;
    public View mTabLayout;
    public RecyclerView mRecycleView;
    public ImageView mLeft;
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    public FollowListAdapter adapter;
    public LoadMoreHelp loadMoreHelper;
    /**
     * Null until the first sticky report, so that first report always differs from it and applies
     * colours.
     */
    public Boolean isSticky;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public FollowListPresenter createPresenter() {
        return new FollowListPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(getContext());
        MobclickAgent.onEvent(getContext(), "click_event", "跟着画列表浏览");
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switch the back icon and status bar colours when the header sticks
        mStickyNestedScrollLayout.setOnStickyChangeListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean sticky) {

                // Repeated reports of the same state return early and leave the colours as they
                // were set.
                if (isSticky ==sticky) {
                    return null;
                }
                isSticky= sticky;

                // When stuck, the icon turns dark over a white status bar; otherwise the icon is
                // white over a transparent bar.
                if (isSticky) {
                    mLeft.setColorFilter(Color.parseColor("#333333"));
                    StatusBarUtil.setStatusBarColor(FollowListActivity.this,true,Color.parseColor("#ffffff"));
                } else {
                    mLeft.setColorFilter(Color.parseColor("#ffffff"));
                    StatusBarUtil.setStatusBarColor(FollowListActivity.this,false,getResources().getColor(R.color.transparent));
                }
                return null;
            }
        });

        loadMoreHelper = new LoadMoreHelp();
        // Each request asks for 20 items.
        loadMoreHelper.setPageSize(20);
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new FollowListAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // FollowStepActivity reads this value under the same "id" key in its initView.
                bundle.putInt("id", adapter.getItem(position).getId());
                launchActivity(FollowStepActivity.class, bundle);
            }
        });
        // The helper invokes loadData again for further pages, and the page index sent then comes
        // from the helper itself.
        loadMoreHelper.init(mRecycleView, adapter, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadData();
                return null;
            }
        });
    }

    public final void loadData() {
        // Called for the first page from initData and for every later page from the helper's
        // callback.
        presenter.loadList(loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
    }

    @Override
    public void showList(FollowDrawBean data) {
        // The helper receives the returned item count and both actions, so the choice between
        // replacing and appending the rows rests with it.
        loadMoreHelper.onRequestComplete(data.getData().size(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                adapter.setNewData(data.getData());
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                adapter.addData(data.getData());
                return null;
            }
        });
    }

    @Override
    public void showError(String error) {
        // Receives either the server's msg or the throwable's message from FollowListPresenter,
        // and either of them may be null.
        showToast(error);
    }
}
