/*
 * Binds each lesson bean to an item_my_course row through BaseQuickAdapter's convert, filling in
 * the course name, lesson title and start text. A tap on the row background goes to the registered
 * listener. OneByOneCourseAdapter shares startText, so both lists word start times the same way.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.MyCourseBean;

import java.util.List;

/**
 * The next lesson of each class course: course, lesson, and its start time, or "上课中" once it
 * has begun. A tap opens the course.
 */
public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.DataBean.DataSubBean, BaseViewHolder> {
    private OnMyCourseButtonClickListener listener;

    public interface OnMyCourseButtonClickListener {
        void onClassCourseClick(MyCourseBean.DataBean.DataSubBean bean);
    }

    public MyCourseAdapter(Context context, List<MyCourseBean.DataBean.DataSubBean> data) {
        super(R.layout.item_my_course, data);
        // mContext is the base adapter's field, set here from the caller's context.
        mContext = context;
    }

    public void setOnMyCourseButtonClickListener(OnMyCourseButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCourseBean.DataBean.DataSubBean item) {
        helper.setText(R.id.tv_course_name, item.getCourseName());
        helper.setText(R.id.tv_lesson_title, item.getTitle());
        helper.setText(R.id.tv_start_time, startText(item.getStartDate()));
        // A new listener is set on every bind, so a recycled row always reports the bean it now
        // shows; the field is read at tap time, so a listener set later still applies.
        helper.getView(R.id.rl_bg).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClassCourseClick(item);
            }
        });
    }

    /**
     * "MM月dd日 HH:mm 开课" before the start, "上课中" from then on.
     */
    static String startText(long startDate) {
        // Checked against the clock only at bind time: a start one minute ahead shows the date
        // text, and the row keeps that text after the start until it is bound again.
        return startDate > TimeUtil.getCurrentTime() ? TimeUtil.longToString(startDate, "MM月dd日 HH:mm 开课") : "上课中";
    }
}
