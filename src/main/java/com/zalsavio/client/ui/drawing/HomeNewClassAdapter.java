/*
 * Binds each new-class entry to a card with its title and a cover image with 10 dp rounded
 * corners, and sets a click action chosen per item. Entries whose isCourse is 0 open a web page
 * built from fixed constants; the rest open CourseListActivity with a type extra derived from the
 * entry id.
 */
package com.zalsavio.client.ui.drawing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.ui.drawing.courselist.CourseListActivity;
import com.zalsavio.client.ui.web.WebViewActivity;

import java.util.List;

public class HomeNewClassAdapter extends BaseQuickAdapter<HomeNewClassBean.DataBean, BaseViewHolder> {

    public HomeNewClassAdapter(List<HomeNewClassBean.DataBean> data) {
        super(R.layout.item_new_home_class,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeNewClassBean.DataBean item) {
        // The container is made visible and given a fresh listener on every bind, so a recycled
        // card always acts for the current item.
        helper.getView(R.id.rl_video_all).setVisibility(View.VISIBLE);
        helper.setText(R.id.mTitle, item.getTitle());
        ImageLoader.with(mContext).load((ImageView) helper.getView(R.id.mCover), item.getCoverImage(), DensityUtil.dip2px(mContext, 10.0F));
        helper.getView(R.id.rl_video_all).setOnClickListener(v -> {
            // Only 0 takes the web route; any other isCourse value falls through to the course
            // list.
            if (item.getIsCourse() == 0){
                WebViewActivity.start(mContext, Constants.NewVideoClass.jumpUrl,
                        mContext.getResources().getString(R.string.app_name), true, true, null, null, Constants.NewVideoClass.wxCode,
                        "", Constants.miniProgramPath);
            }else {
                Intent intent = new Intent(mContext, CourseListActivity.class);
                Bundle bundle = new Bundle();
                // Only id 1 maps to type 0; any other id, such as 2 or 7, maps to type 1, passed
                // under the key "type".
                if (item.getId() == 1){
                    bundle.putInt("type",0);
                }else {
                    bundle.putInt("type",1);
                }
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

}
