/*
 * Renders one row per catalog entry of a chapter: the row is highlighted when its id equals
 * selectedId, shows a member badge for member-only entries, and shows a finished marker when the
 * entry is learned. setSelectedId redraws every row. Binding the selected row saves its name, id,
 * the type given to setType and its member flag as JSON under the "videoStudyLastData" preference
 * key, so setType should be called before the list is first drawn.
 */
package com.zalsavio.client.ui.drawing.courselist;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.zalsavio.client.R;
import com.zalsavio.client.module.drawing.SaveLastClickData;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.utils.GsonUtil;
import com.zalsavio.client.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailListAdapter extends BaseQuickAdapter<VideoMenuBean.DataBean.ChaptersBean.CatalogsBean,BaseViewHolder> {

    /**
     * Starts at -1, so no row is highlighted until setSelectedId passes an id taken from the data.
     */
    public int selectedId = -1;
    public int type;
    public List<File> files = new ArrayList<>();

    public CourseDetailListAdapter(List<VideoMenuBean.DataBean.ChaptersBean.CatalogsBean> data) {
        super(R.layout.item_paint_course_detail_list, data);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // A full refresh, because both the previously selected row and the new one must be
        // redrawn.
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoMenuBean.DataBean.ChaptersBean.CatalogsBean item) {
        if(selectedId == item.getId()){
            files.add(null);
            helper.setVisible(R.id.iv_red, true);
            helper.setImageResource(R.id.iv_red,R.drawable.history_20201109);
            helper.setTextColor(R.id.mTitle, Color.parseColor("#e93c26"));
            // This runs on every bind of the selected row, so scrolling that row back into view
            // writes the preference again.
            SharedPreferenceUtil.put(BaseApplication.getContext(), "videoStudyLastData", GsonUtil.toJson(new SaveLastClickData(item.getCatalogName(), item.getId(), type,item.getIsMember())));
        }else{
            if(item.getIsMember()==1){
                helper.setVisible(R.id.iv_red, true);
                helper.setImageResource(R.id.iv_red,R.drawable.vip_chap_20201109);
            }else{
                helper.setVisible(R.id.iv_red, false);
            }
            helper.setTextColor(R.id.mTitle,Color.parseColor("#212b37"));
        }

        if(item.getIslearn()==1){
            helper.setVisible(R.id.mFinish, true);
        }else{
            helper.setVisible(R.id.mFinish, false);
        }

        // Taps on the row container reach whatever item-child-click listener the owner registers.
        helper.setText(R.id.mTitle, item.getCatalogName())
                .addOnClickListener(R.id.rl_item);
    }
}
