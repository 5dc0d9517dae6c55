/*
 * Binds each drawing to a grid cell of item_follow_list, filling a rounded cover with a 5 dp
 * radius, a title and a subtitle. Registering item_all for clicks lets FollowListActivity's
 * child-click listener receive the tapped position and open the steps screen.
 */
package com.zalsavio.client.ui.process.follow;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.drawing.FollowDrawBean;

import java.util.List;

public class FollowListAdapter extends BaseQuickAdapter<FollowDrawBean.DataBean, BaseViewHolder> {
    public FollowListAdapter(List<FollowDrawBean.DataBean> data) {
        super(R.layout.item_follow_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FollowDrawBean.DataBean item) {
        ImageLoader.with(mContext).loadRoundImage(helper.getView(R.id.mCover), item.getUrl(), DensityUtil.dip2px(mContext,5));
        helper.setText(R.id.mTitle, item.getTitle());
        helper.setText(R.id.mDesc, item.getSubTitle());
        helper.addOnClickListener(R.id.item_all);
    }
}
