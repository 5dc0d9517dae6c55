/*
 * Fills each drawing-list row from one list bean with a title, a description, a price range in
 * thousands, a completion badge, the author's nickname and avatar, a picture grid and a creation
 * time. The base adapter calls convert for every row it shows and reuses views, so the badge and
 * the grid visibility are set on every bind.
 */
package com.zalsavio.client.ui.social.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.library_base.widgets.ninegrid.NineGridView;
import com.client.ytkorean.library_base.widgets.ninegrid.preview.NineGridViewClickAdapter;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.social.SocialNestListBean;
import com.zalsavio.client.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawingListAdapter extends BaseQuickAdapter<SocialNestListBean.DataBean.ListBean, BaseViewHolder> {




    /**
     * The row layout is fixed here, and the given list becomes the adapter's data.
     */
    public DrawingListAdapter(List<SocialNestListBean.DataBean.ListBean> list) {
        super(R.layout.item_drawing_list, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SocialNestListBean.DataBean.ListBean bean) {
        helper.setText(R.id.tv_draw_title, bean.getTitle());
        helper.setText(R.id.tv_draw_desc, bean.getIntroduction());
        // Both bounds are divided by 1000 in float and shown with one decimal, so a minPrice of
        // 12500 and a maxPrice of 20000 give "¥12.5K - 20.0K".
        helper.setText(R.id.tv_draw_price, "¥" +
                String.format("%.1f", (float)bean.getMinPrice() / 1000) +
                "K" +
                " - " +
                String.format("%.1f", (float)bean.getMaxPrice() / 1000) +
                "K");
        // Only a finish value of 1 shows the badge. Hiding it with setVisible leaves its space in
        // the row.
        if (bean.getFinish() == 1) {

            helper.setVisible(R.id.iv_draw_complete, true);
        } else {

            helper.setVisible(R.id.iv_draw_complete, false);
        }

        helper.setText(R.id.exp_detail_name, bean.getUserNick());
        ImageLoader.with(mContext).loadImage(helper.getView(R.id.exp_detail_icon), bean.getUserImg());
        // A null or empty image list hides the grid, so a recycled row shows no earlier pictures,
        // and skips building it.
        helper.setGone(R.id.mNineView, bean.getImgUrl() != null && bean.getImgUrl().size() > 0);
        if (bean.getImgUrl() != null && bean.getImgUrl().size() > 0) {
            // Each URL serves as both the thumbnail and the full-size image, in list order.
            ArrayList<ImageInfo> dynImages = new ArrayList<>();
            for (int i = 0; i < bean.getImgUrl().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(bean.getImgUrl().get(i));
                info.setBigImageUrl(bean.getImgUrl().get(i));
                dynImages.add(info);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, dynImages);
            NineGridView mNineView = helper.getView(R.id.mNineView);
            mNineView.setAdapter(nineGridViewClickAdapter);
        }

        helper.setText(R.id.tv_draw_time, TimeUtil.friendlyTime(bean.getCreateTime()));

        // Taps on the row go to the adapter's item-child click listener, not the plain item click
        // listener.
        helper.addOnClickListener(R.id.rl_item);
    }

}
