/*
 * Binds each teacher video item into a list row with a cover image, a description, a VIP badge and
 * a view count, and makes the whole row open the course detail screen. The list given to the
 * constructor is handed to the base adapter, which calls convert once for each row it binds.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.ImageLoader;
import com.zalsavio.client.R;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;

import java.util.List;

public class DailyLearnAdapter extends BaseQuickAdapter<TeacherVideoBean.DataBean, BaseViewHolder> {

    public DailyLearnAdapter(List<TeacherVideoBean.DataBean> list) {
        super(R.layout.item_day_video_learn, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TeacherVideoBean.DataBean bean) {
        ImageLoader.with(mContext)
                .loadPicture(holder.getView(R.id.mCover), bean.getVideoCover());
        holder.setText(R.id.mTitle, bean.getWorkDesc());
        // Only an exact value of 1 shows the badge. Any other value, including 0 or an unexpected
        // code, hides it with GONE so it takes no space in the row.
        if (bean.getIsVip() == 1) {
            holder.getView(R.id.mVip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.mVip).setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the count into text for the label.
        holder.setText(R.id.mCount, bean.getViewingTotal() + "");
        holder.getView(R.id.item_all).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The detail screen gets the item id and a fixed type of 0 through the extras. The
            // listener captures this bean, and convert sets a new listener on every bind, so a
            // reused row always opens the item it currently shows.
            bundle.putInt("id", bean.getId());
            bundle.putInt("type", 0);
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        });
    }
}
