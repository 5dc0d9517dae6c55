/*
 * Shows a plain list of tag strings, one per row, with each string written into the row's single
 * text view and no click handling.
 */
package com.zalsavio.client.ui.recommend.popular;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;

import java.util.List;

public class PicturesTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicturesTagAdapter(List<String> list) {
        super(R.layout.item_home_pictures_tag, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String bean) {
        holder.setText(R.id.mTag, bean);
    }
}
