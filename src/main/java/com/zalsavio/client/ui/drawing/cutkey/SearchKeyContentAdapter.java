/*
 * Shows a hotkey's description lines in a vertical list, styling the first line as a heading and
 * the rest as body text. SearchKeyAdapter creates one of these for each row from that entry's
 * description list.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.module.drawing.CutKeyListBean;

import java.util.List;

public class SearchKeyContentAdapter extends BaseQuickAdapter<CutKeyListBean.DataBean.ListBean.HotKeyDescsBean, BaseViewHolder> {


    public SearchKeyContentAdapter(List<CutKeyListBean.DataBean.ListBean.HotKeyDescsBean> data) {
        super(R.layout.item_search_content, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CutKeyListBean.DataBean.ListBean.HotKeyDescsBean item) {
        // The else branch puts back the layout's colour, size and typeface, as a recycled row may
        // have been the heading.
        if (baseViewHolder.getLayoutPosition() == 0) {
            // Position 0 is the heading, in accent colour at 14sp and bold; later lines are grey
            // at 13sp and normal weight, since setTextSize(float) takes scaled pixels.
            baseViewHolder.setTextColor(R.id.tv_content, Color.parseColor("#5c73e6"));
            ((TextView) baseViewHolder.getView(R.id.tv_content)).setTextSize(14);
            ((TextView) baseViewHolder.getView(R.id.tv_content)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            baseViewHolder.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
            ((TextView) baseViewHolder.getView(R.id.tv_content)).setTextSize(13);
            ((TextView) baseViewHolder.getView(R.id.tv_content)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The text is set after the style, so each line shows its description in the style that
        // matches its position.
        baseViewHolder.setText(R.id.tv_content, item.getHotKeyDesc());
    }
}
