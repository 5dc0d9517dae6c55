/*
 * Shows teacher videos as cards: the title comes from workDesc, the cover loads with 10 dp rounded
 * corners, and the teacher image loads as a circle. Tapping a card opens CourseDetailActivity with
 * the item's id and type as int extras.
 */
package com.zalsavio.client.ui.drawing.advancedclass;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;

import java.util.List;

public class AdvancedClassAdapter extends BaseQuickAdapter<TeacherVideoBean.DataBean, BaseViewHolder> {

    public AdvancedClassAdapter(List<TeacherVideoBean.DataBean> data) {
        super(R.layout.item_advanced_class, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeacherVideoBean.DataBean item) {
        helper.setText(R.id.mTitle, item.getWorkDesc());
        // Layout position 0 gets the first background and every other value gets the second. The
        // branch runs on each bind, so a recycled view always has its background reset.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.item_all).setBackgroundResource(R.drawable.bg_advanced_class1);
        } else {
            helper.getView(R.id.item_all).setBackgroundResource(R.drawable.bg_advanced_class2);
        }
        ImageLoader.with(mContext).load((ImageView) helper.getView(R.id.mCover), item.getVideoCover(), DensityUtil.dip2px(mContext, 10.0F));
        ImageLoader.with(mContext).loadCircle((ImageView) helper.getView(R.id.mIcon), item.getTeacherImg());
        // The listener is replaced on every bind and captures this bind's item, so a recycled card
        // opens the detail for the item it now shows.
        helper.getView(R.id.item_all).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            Bundle bundle = new Bundle();
            // The extras use the keys "id" and "type"; the receiving screen must read these same
            // keys.
            bundle.putInt("id",item.getId());
            bundle.putInt("type",item.getType());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

}
