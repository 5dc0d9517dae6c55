/*
 * Binds each course video entry to a row, showing its title and a VIP badge when isVip is 1. Rows
 * get 10dp left and top margins, and only the last row also gets a 10dp right margin. The row
 * whose layout position equals selectedPosition is drawn with the highlight colour, the selected
 * background and a bold title; every other row gets the normal look. Taps on item_all are reported
 * through the adapter's item-child click listener.
 */
package com.zalsavio.client.ui.course;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.module.recommend.HomeVideoDetailBean;

import java.util.List;

public class CourseVideoAdapter extends BaseQuickAdapter<HomeVideoDetailBean.DataBean.ClassVideoEntityBean, BaseViewHolder> {

    /**
     * Compared with each row's layout position in convert. Assigning it directly skips the redraw
     * that setSelectedPosition triggers.
     */
    public int selectedPosition;

    public CourseVideoAdapter(List<HomeVideoDetailBean.DataBean.ClassVideoEntityBean> data) {
        super(R.layout.item_course_detail_video_list, data);
    }

    /**
     * Stores the position that convert compares against helper.getLayoutPosition().
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the previously selected row loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeVideoDetailBean.DataBean.ClassVideoEntityBean item) {
        helper.setText(R.id.mTitle, item.getTitle());
        if (item.getIsVip() == 1) {
            helper.setVisible(R.id.mVip, true);
        } else {
            helper.setVisible(R.id.mVip, false);
        }
        // The cast only works if item_all's layout params are RecyclerView.LayoutParams, that is,
        // if item_all is the view placed directly in the RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.item_all).getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(mContext, 10.0F);
        layoutParams.topMargin = DensityUtil.dip2px(mContext, 10.0F);
        // Example: with 5 items only position 4 gets the right margin. Every other row is reset to
        // 0, because a recycled view keeps the margins it had before.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            layoutParams.rightMargin = DensityUtil.dip2px(mContext, 10.0F);
        } else {
            layoutParams.rightMargin = 0;
        }
        helper.getView(R.id.item_all).setLayoutParams(layoutParams);

        // Both branches set colour, background and typeface, so a recycled row never keeps the
        // other state's look.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.mTitle, Color.parseColor("#ffb400"));
            helper.setBackgroundRes(R.id.item_all, R.drawable.bg_course_video_select);
            ((TextView) helper.getView(R.id.mTitle)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setTextColor(R.id.mTitle, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.item_all, R.drawable.bg_course_video_normal);
            ((TextView) helper.getView(R.id.mTitle)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        helper.addOnClickListener(R.id.item_all);
    }
}
