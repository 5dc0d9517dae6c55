package com.zalsavio.client.ui.process.follow;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.drawing.FollowDrawBean;

import java.util.List;

/**
 * One course card per item: a cover with 5dp rounded corners, a title and a subtitle, shown in the
 * two-column grid set up by FollowListActivity.
 */
public class FollowListAdapter extends BaseQuickAdapter<FollowDrawBean.DataBean, BaseViewHolder> {
    public FollowListAdapter(List<FollowDrawBean.DataBean> data) {
        super(R.layout.item_follow_list, data);
    }

    @Override
    public void a(@NonNull BaseViewHolder helper, FollowDrawBean.DataBean item) {
        ImageLoader.with(z).loadRoundImage((ImageView) helper.c(R.id.mCover), item.getUrl(), DensityUtil.dip2px(z,5));
        helper.a(R.id.mTitle, item.getTitle());
        helper.a(R.id.mDesc, item.getSubTitle());
        helper.a(new int[]{R.id.item_all});
    }
}
