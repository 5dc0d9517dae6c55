/*
 * Shows each follow-along drawing as a row with its title and a cover image with 10dp rounded
 * corners, and opens the step-by-step drawing screen on tap. Navigation is gated by a login check,
 * so a tap does nothing further when checkLogin returns false.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.ui.process.detail.FollowStepActivity;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowDrawBean.DataBean, BaseViewHolder> {

    public FollowAdapter(List<FollowDrawBean.DataBean> list) {
        super(R.layout.item_follow, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FollowDrawBean.DataBean bean) {
        holder.setText(R.id.mTitle, bean.getTitle());
        ImageLoader.with(mContext)
                .loadRoundCorner(holder.getView(R.id.mCover), bean.getUrl(), DensityUtil.dip2px(mContext, 10));
        holder.getView(R.id.item_all).setOnClickListener(v -> {
            // When checkLogin returns false the intent is never built. On success only the item id
            // is passed on.
            if (BaseApplication.checkLogin(mContext)) {
                Intent intent = new Intent(mContext, FollowStepActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
