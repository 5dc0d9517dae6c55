/*
 * Binds each booking to an item_one_by_one_course row and routes its two buttons to one listener:
 * cancel to onOneByOneSelected and enter to openCourseUrl. The start text reuses
 * MyCourseAdapter.startText. The same check against the current time decides whether cancel shows.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;

import java.util.List;

/**
 * Booked 1v1 lessons: title, teacher and start. A lesson can be cancelled until it starts; its
 * room can be entered at any time.
 */
public class OneByOneCourseAdapter extends BaseQuickAdapter<OneByOneCourseBean.DataBean, BaseViewHolder> {
    private On1v1CourseButtonClickListener listener;

    public interface On1v1CourseButtonClickListener {
        void onOneByOneSelected(OneByOneCourseBean.DataBean bean);

        void openCourseUrl(OneByOneCourseBean.DataBean bean);
    }

    public OneByOneCourseAdapter(Context context, List<OneByOneCourseBean.DataBean> data) {
        super(R.layout.item_one_by_one_course, data);
        // Sets the base adapter's mContext from the caller's context.
        mContext = context;
    }

    public void setOn1v1CourseButtonClickListener(On1v1CourseButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OneByOneCourseBean.DataBean item) {
        helper.setText(R.id.tv_lesson_title, item.getTitle());
        helper.setText(R.id.tv_teacher, item.getTeacherName());
        helper.setText(R.id.tv_start_time, MyCourseAdapter.startText(item.getStartDate()));
        // setGone shows the view when its flag is true: a start still ahead keeps cancel visible,
        // while a startDate equal to the current time or earlier removes it.
        helper.setGone(R.id.bt_cancel, item.getStartDate() > TimeUtil.getCurrentTime());
        // Both handlers are set on every bind, so a recycled row acts on its current bean; the
        // null check lets rows bind before a listener is set.
        helper.getView(R.id.bt_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onOneByOneSelected(item);
            }
        });
        helper.getView(R.id.bt_enter).setOnClickListener(v -> {
            if (listener != null) {
                listener.openCourseUrl(item);
            }
        });
    }
}
