package com.zalsavio.client.ui.process.detail;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.follow.FollowStepBean;

import java.util.List;

/**
 * One row per chapter, built from item_follow_step.
 */
public class FollowStepAdapter extends BaseQuickAdapter<FollowStepBean.DataBean.ChapterEntitiesBean, BaseViewHolder> {
    public FollowStepAdapter(List<FollowStepBean.DataBean.ChapterEntitiesBean> data) {
        super(R.layout.item_follow_step, data);
    }

    @Override
    public void a(@NonNull BaseViewHolder helper, final FollowStepBean.DataBean.ChapterEntitiesBean item) {
        helper.a(R.id.mTitle, item.getTitle());
        // mLineTop is passed false only when h() is 0, and mLineBottom only when h() equals the
        // last index of e(). A one-item list meets both.
        if (helper.h() == 0) {
            helper.c(R.id.mLineTop,false);
        }
        if (helper.h() ==e().size()-1) {
            helper.c(R.id.mLineBottom,false);
        }
        // The label counts from one, so an h() of 0 gives "1 step".
        helper.a(R.id.mStep, String.format("%d step",helper.h()+1));
        ImageLoader.with(z).loadRoundImage((ImageView) helper.c(R.id.mCover),item.getVideoCover(), DensityUtil.dip2px(z,5));
        // isLook values 1 and 0 share the amber #ffb400. Any other value gets the third label in
        // green #1bb606.
        if (item.getIsLook() ==1) {
            helper.a(R.id.mStatus,"正在练习");
            helper.e(R.id.mStatus, Color.parseColor("#ffb400"));
        } else {
            if (item.getIsLook() ==0) {
                helper.a(R.id.mStatus,"开始练习");
                helper.e(R.id.mStatus, Color.parseColor("#ffb400"));
            } else {
                helper.a(R.id.mStatus,"重新练习");
                helper.e(R.id.mStatus, Color.parseColor("#1bb606"));
            }
        }
        helper.a(new int[]{R.id.item_all});
    }
}
