/*
 * Binds each book of a scene list into one row of item_scene_list for a BaseQuickAdapter-backed
 * list. convert loads the cover through ImageLoader, passing 5dp converted to pixels, and fills
 * the title, description and author texts. It then draws a star rating by setting or hiding each
 * child ImageView of ll_rating according to the item's degree. Finally it registers ll_content as
 * a clickable child, so taps reach the adapter's item-child click listener.
 */
package com.zalsavio.client.ui.scene.scenelist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.scene.SceneListInfoBean;
import com.zalsavio.client.utils.DensityUtils;

import java.util.List;

/**
 * Row type and data list come from the caller; the layout is fixed to item_scene_list.
 */
public class SceneListRvApdater extends BaseQuickAdapter<SceneListInfoBean.DataBean.BooksBean,BaseViewHolder> {

    public SceneListRvApdater(@Nullable List<SceneListInfoBean.DataBean.BooksBean> data) {
        super(R.layout.item_scene_list,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SceneListInfoBean.DataBean.BooksBean item) {
        Context context=helper.itemView.getContext();
        ImageView imageView=helper.getView(R.id.iv_cover);
        ImageLoader.with(context).load(imageView,item.getBackUrl(), DensityUtils.dip2px(context,5),0,0);
        helper.setText(R.id.tv_title,item.getName()).setText(R.id.tv_desc,item.getDesc())
                .setText(R.id.tv_author,"剧本/插画："+item.getAuthor());
        double degree=item.getDegree();
        // Only whether this is above zero matters below; 3.5 gives 0.5 and 3.0 gives 0.
        double fraction = degree - Math.floor(degree);
        LinearLayout linearLayout = helper.getView(R.id.ll_rating);
        // The last shown star is a half star when the rating has a fractional part
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            ImageView imgView = (ImageView) linearLayout.getChildAt(i);
            // Rows are recycled, so a star hidden for an earlier item must be made visible again
            // before it is set.
            imgView.setVisibility(View.VISIBLE);
            // Stars before index ceil(degree)-1 are full. For degree 3.5, ceil is 4, indexes 0 to
            // 2 are full, index 3 is half because the fraction is 0.5, and the rest are hidden.
            // For 3.0, indexes 0 to 2 are full and the rest hidden. For 0, every star is hidden.
            if (i < Math.ceil(degree) - 1) {
                imgView.setImageResource(R.drawable.hard_star_191127);
            } else if (i == Math.ceil(degree) - 1) {
                if (fraction > 0) {
                    imgView.setImageResource(R.drawable.hard_star2_191127);
                }else {
                    imgView.setImageResource(R.drawable.hard_star_191127);
                }
            }else {
                // The image is cleared as well as hidden, so a recycled row keeps no stale star
                // drawable.
                imgView.setImageResource(0);
                imgView.setVisibility(View.GONE);
            }
        }

        // Registers ll_content with BaseQuickAdapter, so a tap goes to the adapter's
        // OnItemChildClickListener rather than being handled here.
        helper.addOnClickListener(R.id.ll_content);
    }

}
