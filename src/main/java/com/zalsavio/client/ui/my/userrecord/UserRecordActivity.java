/*
 * Lists the user's homework in pages and lets one be deleted. initView wires the adapter to
 * LoadMoreHelp, which calls loadData whenever the next page is needed; initData asks for the first
 * page. Each reply goes through LoadMoreHelp.onRequestComplete, which chooses between replacing
 * and appending rows. A delete remembers its row in deletingPosition, and showBaseData or
 * showBaseDataError clears it once the reply arrives.
 */
package com.zalsavio.client.ui.my.userrecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.user.UserRecordBean;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;

/**
 * 我的作业: the user's homework, a page at a time, each with delete. Opened from "Me" with no
 * extras.
 */
public class UserRecordActivity extends BaseActivity<UserRecordPresenter> implements UserRecordConstract.View {
    public RecyclerView rvRecord;
    public TextView tvEmpty;
    public UserRecordAdapter adapter;
    public LoadMoreHelp loadMoreHelper;
    /**
     * The row whose delete was asked for; the reply removes it.
     */
    public int deletingPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_record;
    }

    @Override
    public UserRecordPresenter createPresenter() {
        return new UserRecordPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的作业");
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        rvRecord = findViewById(R.id.rv_record);
        tvEmpty = findViewById(R.id.tv_empty);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserRecordAdapter(new ArrayList<>());
        rvRecord.setAdapter(adapter);
        // UserRecordAdapter registers only tv_delete as a child click, so this fires for a row's
        // delete button, with that row's position.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) ->
                ShowPopWinowUtil.initSelectDelDiglog(getActivity(), (parent, itemView, which, id) -> {
                    // Only choice 0 sends a delete; any other choice leaves the list as it is.
                    if (which == 0) {
                        // Saved before the request so the reply knows which row to remove. A
                        // second delete sent before the first reply overwrites it.
                        deletingPosition = position;
                        presenter.deleteWork(adapter.getItem(position).getId());
                    }
                }, "是否删除这条作业?"));
        loadMoreHelper = new LoadMoreHelp();
        // 20 rows per page; loadData sends this size together with LoadMoreHelp's current page
        // index.
        loadMoreHelper.setPageSize(20);
        // Returning null satisfies the callback's return type; the real work is the request
        // started by loadData.
        loadMoreHelper.init(rvRecord, adapter, () -> {
            loadData();
            return null;
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    public final void loadData() {
        presenter.loadUserRecords(loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
    }

    @Override
    public void showUserRecords(UserRecordBean userRecordBean) {
        // A null list is treated as an empty page. The rows are copied so the adapter holds a list
        // of its own.
        ArrayList<UserRecordBean.DataBean> rows = userRecordBean.getData() == null
                ? new ArrayList<>() : new ArrayList<>(userRecordBean.getData());
        // The row count is passed to LoadMoreHelp, which runs one of the two blocks: the first
        // replaces the list, the second appends this page.
        loadMoreHelper.onRequestComplete(rows.size(), () -> {
            adapter.setNewData(rows);
            return null;
        }, () -> {
            adapter.addData(rows);
            return null;
        });
        // Judged on the adapter's whole list rather than this page, so an empty later page leaves
        // the label hidden.
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserRecordsError(String msg) {
        showToast(msg);
    }

    @Override
    public void showBaseData(BaseData baseData) {
        // Checked because the list may have been replaced by a reload between the request and the
        // reply.
        if (deletingPosition >= 0 && deletingPosition < adapter.getData().size()) {
            adapter.remove(deletingPosition);
        }
        deletingPosition = -1;
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        showToast("删除成功");
    }

    @Override
    public void showBaseDataError(String msg) {
        // Reset on failure too, so a later reply cannot act on a stale row.
        deletingPosition = -1;
        showToast(msg);
    }
}
