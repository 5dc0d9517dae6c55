/*
 * Shows each string of a hotkey entry either as an image or as a text tag. Strings that start with
 * "http" are loaded into mTagView as rounded images, and any other value, empty included, is shown
 * as text in mTag.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;

import java.util.List;

public class SearchKeyTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchKeyTagAdapter(List<String> data) {
        super(R.layout.item_search_tag, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        // The prefix check also matches "https" addresses; a null or empty string falls through to
        // the text branch.
        if (!TextUtils.isEmpty(item) && item.startsWith("http")) {
            // Corners are rounded by 3dp converted to pixels, and two default drawables are handed
            // to the loader as placeholders.
            ImageLoader.with(mContext).loadRoundImage((ImageView) baseViewHolder.getView(R.id.mTagView),
                    item,
                    DensityUtil.dip2px(mContext, 3),
                    R.drawable.default_2,
                    R.drawable.default_1);
            // Both views are set in each branch because rows are recycled: a row that held text
            // must hide it once it shows an image, and the other way round.
            baseViewHolder.setVisible(R.id.mTagView, true);
            baseViewHolder.getView(R.id.mTag).setVisibility(View.GONE);
        } else {
            baseViewHolder.setVisible(R.id.mTag, true);
            baseViewHolder.getView(R.id.mTagView).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.mTag, item);
        }
    }

}
