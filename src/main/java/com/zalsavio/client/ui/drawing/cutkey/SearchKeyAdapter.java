/*
 * Binds each hotkey entry into a row with a numbered title, two nested lists and an optional label
 * badge. Each bind builds fresh inner adapters: the entry's descriptions go to a vertical list
 * through SearchKeyContentAdapter, and its icons or tag strings go to a horizontal list through
 * SearchKeyTagAdapter. The "more" marker shows, and the row reports clicks, only when the entry
 * has a tutorial or video URL. The label badge depends on the showLabel flag, which is read for
 * every row at bind time.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.module.drawing.CutKeyListBean;

import java.util.List;

public class SearchKeyAdapter extends BaseQuickAdapter<CutKeyListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Read on every bind, so a change only shows on rows bound after setShowLabel is called,
     * unless the caller refreshes the list.
     */
    public boolean showLabel = false;

    public SearchKeyAdapter(List<CutKeyListBean.DataBean.ListBean> data) {
        super(R.layout.item_search_key, data);
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CutKeyListBean.DataBean.ListBean item) {
        // Numbering is one-based from the layout position, so the row at position 0 reads "1. "
        // followed by the hotkey name.
        baseViewHolder.setText(R.id.mTitle, baseViewHolder.getLayoutPosition() + 1 + ". " + item.getHotKeyName());

        ((RecyclerView) baseViewHolder.getView(R.id.mContent)).setLayoutManager(new LinearLayoutManager(mContext));
        // A separate manager is built because a LayoutManager can serve only one RecyclerView;
        // this one lays the tags out in a horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((RecyclerView) baseViewHolder.getView(R.id.mTag)).setLayoutManager(linearLayoutManager);
        SearchKeyContentAdapter searchKeyContentAdapter = new SearchKeyContentAdapter(item.getHotKeyDescs());
        SearchKeyTagAdapter searchKeyTagAdapter = new SearchKeyTagAdapter(item.getHotKeyIcons());
        ((RecyclerView) baseViewHolder.getView(R.id.mContent)).setAdapter(searchKeyContentAdapter);
        ((RecyclerView) baseViewHolder.getView(R.id.mTag)).setAdapter(searchKeyTagAdapter);

        // A tutorial URL and a video URL lead to the same result; the rl_item click goes to the
        // adapter's child-click listener, which decides what to open.
        if (!TextUtils.isEmpty(item.getHotKeyTutorialsUrl())) {
            baseViewHolder.setVisible(R.id.tv_more, true);
            baseViewHolder.addOnClickListener(R.id.rl_item);
        } else if (!TextUtils.isEmpty(item.getHotKeyVideoUrl())) {
            baseViewHolder.setVisible(R.id.tv_more, true);
            baseViewHolder.addOnClickListener(R.id.rl_item);
        } else {
            // Rows with neither URL hide the marker and register no rl_item click.
            baseViewHolder.setVisible(R.id.tv_more, false);
        }

        // The badge text is the raw label, and its colours are picked from it below.
        if (showLabel) {
            baseViewHolder.setText(R.id.mType, item.getHotKeyLabel());
            baseViewHolder.setVisible(R.id.mType, true);
            // "PS" gets black text on its own background, and "SAI" gets white text on its own
            // background.
            switch (item.getHotKeyLabel()) {
                case "PS":
                    baseViewHolder.setBackgroundRes(R.id.mType, R.drawable.bg_cut_key_ps);
                    baseViewHolder.setTextColor(R.id.mType, Color.parseColor("#000000"));
                    break;
                case "SAI":
                    baseViewHolder.setBackgroundRes(R.id.mType, R.drawable.bg_cut_key_sai);
                    baseViewHolder.setTextColor(R.id.mType, Color.parseColor("#ffffff"));
                    break;
            }
        } else {
            baseViewHolder.setVisible(R.id.mType, false);
        }
    }
}
