/*
 * Binds teacher remarks under a post. Each row shows the teacher's name and remark as one line
 * with the name in a fixed color, sizes a side line to the text once it is laid out, and opens
 * SocialDetailActivity on tap. The id sent to that screen comes from remarkId, one value for the
 * whole adapter, so setRemarkId should be called before rows are tapped.
 */
package com.zalsavio.client.ui.social.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.utils.SpannableUtil;

import java.util.List;

public class TearcherCommentAdapter extends BaseQuickAdapter<VideoStudyBean.TypeSocial.RemarkBean, BaseViewHolder> {


    /**
     * Shared by every row, and 0 until setRemarkId runs.
     */
    public int remarkId;

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public TearcherCommentAdapter(List<VideoStudyBean.TypeSocial.RemarkBean> data) {
        super(R.layout.item_tearcher_comment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoStudyBean.TypeSocial.RemarkBean item) {
        // A null or empty name is replaced by a fixed default and written back into the bean, so
        // later reads of the bean also see the default.
        if (TextUtils.isEmpty(item.getTeachName())) {
            item.setTeachName("羊驼老师");
        }
        helper.setText(R.id.mTeacher, SpannableUtil.changeTextColor(Color.parseColor("#ec7123"),
                item.getTeachName() + ": " + item.getRemark(),
                item.getTeachName()));

        helper.getView(R.id.mTeacher).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener first makes it run once per registration. Without this it
                // would resize the line on every later layout.
                helper.getView(R.id.mTeacher).removeOnLayoutChangeListener(this);
                int height = helper.getView(R.id.mTeacher).getHeight();
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.mLine).getLayoutParams();
                // The line is the text height plus dip2px(14) tall and dip2px(3) wide. If the text
                // is 60 px tall and dip2px(14) gives 28, the line is 88 px tall.
                layoutParams.height = height + DensityUtil.dip2px(mContext, 14);
                layoutParams.width = DensityUtil.dip2px(mContext, 3);
                helper.getView(R.id.mLine).setLayoutParams(layoutParams);
            }
        });

        helper.getView(R.id.mTeacher).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The extra is keyed "id" and holds the adapter-wide remarkId, not a value from this
            // row's bean.
            bundle.putInt("id", remarkId);
            Intent intent = new Intent(mContext, SocialDetailActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
