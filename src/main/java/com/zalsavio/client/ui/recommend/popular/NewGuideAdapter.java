/*
 * Fills guide cards from beans that carry their own drawable id, title and description, and tints
 * each card's group background by which drawable it uses. Every card opens the same mini program
 * path from the shared constants, whatever its content.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.R;
import com.zalsavio.client.module.NewGuideBean;
import com.zalsavio.client.utils.WxShareUtil;

import java.util.List;

public class NewGuideAdapter extends BaseQuickAdapter<NewGuideBean.DataBean, BaseViewHolder> {

    public NewGuideAdapter(List<NewGuideBean.DataBean> list) {
        super(R.layout.item_new_guide, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewGuideBean.DataBean bean) {
        holder.setImageResource(R.id.mContent, bean.getDrawableImage());
        holder.setText(R.id.mTitle, bean.getTitle());
        holder.setText(R.id.mDesc, bean.getDesc());
        // The drawable resource id also serves as the card's kind. The three known drawables each
        // get their own color, and any other id leaves the background as it was.
        switch (bean.getDrawableImage()) {
            case R.drawable.home_xsrm_rmzd_bs:
                // Color.parseColor reads the #RRGGBB string and returns an opaque ARGB int for the
                // background.
                holder.getView(R.id.mGroup).setBackgroundColor(Color.parseColor("#f4a900"));
                break;
            case R.drawable.home_xsrm_rmzd_ps:
                holder.getView(R.id.mGroup).setBackgroundColor(Color.parseColor("#008ff1"));
                break;
            case R.drawable.home_xsrm_rmzd_vip:
                holder.getView(R.id.mGroup).setBackgroundColor(Color.parseColor("#f73e5c"));
                break;
            default:
                break;
        }
        holder.getView(R.id.item_all).setOnClickListener(v -> WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_PATH));
    }
}
