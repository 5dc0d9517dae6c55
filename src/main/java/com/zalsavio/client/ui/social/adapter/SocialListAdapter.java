/*
 * Binds one social post per row: the author's name and avatar, the view count, a month-and-day
 * date, a VIP mark, an owner-only menu, a picture grid, the text, the like count, and a like icon
 * chosen by the like flag. Each two-way state is set in both branches, so recycled rows carry
 * nothing over. Taps on the row, the like area and the menu all go to the item-child click
 * listener, which tells them apart by view id.
 */
package com.zalsavio.client.ui.social.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.library_base.widgets.ninegrid.NineGridView;
import com.client.ytkorean.library_base.widgets.ninegrid.preview.NineGridViewClickAdapter;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.utils.TimeUtil;

import java.util.ArrayList;

public class SocialListAdapter extends BaseQuickAdapter<VideoStudyBean.TypeSocial, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoStudyBean.TypeSocial item) {
        helper.setText(R.id.exp_detail_name, item.getNickName());
        ImageLoader.with(mContext).loadImage(helper.getView(R.id.exp_detail_icon), item.getUserIcon());
        // Appending "" turns the count into text. Passing a bare int to setText would be read as a
        // string resource id.
        helper.setText(R.id.exp_detail_acount, item.getViewCount() + "");
        helper.setText(R.id.tv_time, TimeUtil.longToString(item.getCreateTime(), "MM月dd日"));
        if (item.getVip()==1){
            helper.setVisible(R.id.exp_detail_vip, true);
        }else {
            helper.setVisible(R.id.exp_detail_vip, false);
        }
        // The menu shows only when the post's user id equals Constants.User.userId. getUserId must
        // not return null, since equals is called on it.
        if (item.getUserId().equals(Constants.User.userId)){
            helper.setVisible(R.id.social_item_menu, true);
        }else {
            helper.setVisible(R.id.social_item_menu, false);
        }
        // A post with no pictures hides the grid, so a recycled row shows no earlier pictures.
        helper.setGone(R.id.mNineView, item.getWorksImg() != null && item.getWorksImg().size() > 0);
        if (item.getWorksImg() != null && item.getWorksImg().size() > 0) {
            ArrayList<ImageInfo> dynImages = new ArrayList<>();
            for (int i = 0; i < item.getWorksImg().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(item.getWorksImg().get(i));
                info.setBigImageUrl(item.getWorksImg().get(i));
                dynImages.add(info);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, dynImages);
            NineGridView mNineView = helper.getView(R.id.mNineView);
            mNineView.setAdapter(nineGridViewClickAdapter);
        }
        helper.setText(R.id.tv_content, item.getIntroduction());
        helper.setText(R.id.tv_likeNum0, item.getLikeCount() + "");
        // A like flag of 1 picks the liked icon, and any other value picks the other icon.
        if (item.getLikeFlag()==1){
            helper.setImageResource(R.id.iv_like, R.drawable.ic_dz2_1019);
        }else {
            helper.setImageResource(R.id.iv_like, R.drawable.icon_dz_1019);
        }
        helper.addOnClickListener(R.id.rl_item,R.id.layout_like, R.id.social_item_menu);
    }

    /**
     * Starts with no data and is protected, so only subclasses or classes in this package create
     * it.
     */
    protected SocialListAdapter() {
        super(null);
    }
}
