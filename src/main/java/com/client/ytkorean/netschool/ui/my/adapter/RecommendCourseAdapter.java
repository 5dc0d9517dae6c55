/*
 * Binds each category to an item_recommend_course row: its name, all its courses joined into one
 * text view, and a more button that hands the category id to the listener. Courses get no views of
 * their own, and none of them is tappable.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;

import java.util.List;

/**
 * One row per recommended category: its name, its courses, and "更多" for the whole category.
 */
public class RecommendCourseAdapter extends BaseQuickAdapter<CourseRecommendBean.DataBean, BaseViewHolder> {
    private OnRecommendCourseButtonClickListener listener;

    public interface OnRecommendCourseButtonClickListener {
        void onRecommendMoreClick(int courseCategoryId);
    }

    /**
     * fragmentManager: the host's; the rows open nothing of their own with it.
     */
    public RecommendCourseAdapter(Context context, FragmentManager fragmentManager, List<CourseRecommendBean.DataBean> data) {
        super(R.layout.item_recommend_course, data);
        // Only the context is kept; the other arguments go to the base adapter or nowhere.
        mContext = context;
    }

    public void setOnRecommendCourseButtonClickListener(OnRecommendCourseButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseRecommendBean.DataBean item) {
        helper.setText(R.id.tv_category, item.getCategoryName());
        StringBuilder courses = new StringBuilder();
        // A null course list leaves the courses text empty instead of failing.
        if (item.getCourses() != null) {
            for (CourseRecommendBean.DataBean.CourseBean course : item.getCourses()) {
                // A newline goes before every course but the first: courses A at 99 and B at 199
                // give "A  99\nB  199", with two spaces between title and price.
                courses.append(courses.length() > 0 ? "\n" : "").append(course.getTitle()).append("  ").append(course.getPrice());
            }
        }
        // The StringBuilder is passed as a CharSequence, so the text built above is what shows.
        helper.setText(R.id.tv_courses, courses);
        helper.getView(R.id.bt_more).setOnClickListener(v -> {
            if (listener != null) {
                // Sends only the category id, read from the bean bound at that moment.
                listener.onRecommendMoreClick(item.getCourseCategoryId());
            }
        });
    }
}
