/*
 * Binds each chapter of a follow-along drawing to a row of item_follow_step. Each row gets a
 * title, a step number taken from its position, a rounded cover, connecting lines and a status
 * label chosen by isLook. Clicks on item_all are forwarded to the owning activity's child-click
 * listener, which FollowStepActivity uses to open the video screen.
 */
package com.zalsavio.client.ui.process.detail;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.follow.FollowStepBean;

import java.util.List;

public class FollowStepAdapter extends BaseQuickAdapter<FollowStepBean.DataBean.ChapterEntitiesBean, BaseViewHolder> {
    public FollowStepAdapter(List<FollowStepBean.DataBean.ChapterEntitiesBean> data) {
        super(R.layout.item_follow_step, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final FollowStepBean.DataBean.ChapterEntitiesBean item) {
        helper.setText(R.id.mTitle, item.getTitle());
        // mLineTop is hidden only on the first row, and mLineBottom only on the last one. A
        // one-item list meets both; a recycled row shows them again.
        helper.setVisible(R.id.mLineTop, helper.getLayoutPosition() != 0);
        helper.setVisible(R.id.mLineBottom, helper.getLayoutPosition() != getData().size() - 1);
        // The label counts from one, so a position of 0 gives "1 step".
        helper.setText(R.id.mStep, String.format("%d step",helper.getLayoutPosition()+1));
        // Cover corners use a 5 dp radius converted to pixels.
        ImageLoader.with(mContext).loadRoundImage(helper.getView(R.id.mCover),item.getVideoCover(), DensityUtil.dip2px(mContext,5));
        // An isLook of 1 or 0 gives one colour with two different labels; any other value, such as
        // 2, gets a third label and a second colour.
        if (item.getIsLook() ==1) {
            helper.setText(R.id.mStatus,"正在练习");
            helper.setTextColor(R.id.mStatus, Color.parseColor("#ffb400"));
        } else {
            if (item.getIsLook() ==0) {
                helper.setText(R.id.mStatus,"开始练习");
                helper.setTextColor(R.id.mStatus, Color.parseColor("#ffb400"));
            } else {
                helper.setText(R.id.mStatus,"重新练习");
                helper.setTextColor(R.id.mStatus, Color.parseColor("#1bb606"));
            }
        }
        // Without this registration the activity's OnItemChildClickListener would not fire for the
        // row.
        helper.addOnClickListener(R.id.item_all);
    }
}
