/*
 * Fills each row with one picture lesson: its title, cover image, up to four tags, a members
 * badge, the collect icon and up to three difficulty stars. The row and the collect icon are
 * registered as child clicks, so the fragment's child-click listener receives them with the row
 * position.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.video.PicturesMenuBean;

import java.util.List;

public class PictureStudyListAdapter extends BaseQuickAdapter<PicturesMenuBean.DataBean, BaseViewHolder> {

    public PictureStudyListAdapter(List<PicturesMenuBean.DataBean> data) {
        super(R.layout.item_picture_study, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PicturesMenuBean.DataBean item) {
        helper.setText(R.id.mTitle, item.getTitle());
        // Image loading is passed to ImageLoader with the adapter's context and the item's cover
        // image value.
        ImageLoader.with(mContext).loadImage((ImageView) helper.getView(R.id.mImageView), item.getCoverImage());
        //tag 标签
        if (item.getTypeList() != null) {
            // With 5 or more tags the first four are shown. A recycled row may have tags hidden,
            // so they are shown again first.
            helper.setGone(R.id.mTag1, true).setGone(R.id.mTag2, true).setGone(R.id.mTag3, true).setGone(R.id.mTag4, true);
            // With 2 tags, for example, the first two views get their texts and the third and
            // fourth are removed from the layout; 4 or more tags fill all four views. A null tag
            // list skips this block and leaves the tag views unchanged.
            int tagSize = item.getTypeList().size();
            switch (tagSize) {
                case 0:
                    // An empty list hides all four tags again right after they were shown.
                    helper.setGone(R.id.mTag1, false).setGone(R.id.mTag2, false).setGone(R.id.mTag3, false).setGone(R.id.mTag4, false);
                    break;
                case 1:
                    helper.setText(R.id.mTag1, item.getTypeList().get(0));
                    helper.getView(R.id.mTag2).setVisibility(View.GONE);
                    helper.getView(R.id.mTag3).setVisibility(View.GONE);
                    helper.getView(R.id.mTag4).setVisibility(View.GONE);
                    break;
                case 2:
                    helper.setText(R.id.mTag1, item.getTypeList().get(0));
                    helper.setText(R.id.mTag2, item.getTypeList().get(1));
                    helper.getView(R.id.mTag3).setVisibility(View.GONE);
                    helper.getView(R.id.mTag4).setVisibility(View.GONE);
                    break;
                case 3:
                    helper.setText(R.id.mTag1, item.getTypeList().get(0));
                    helper.setText(R.id.mTag2, item.getTypeList().get(1));
                    helper.setText(R.id.mTag3, item.getTypeList().get(2));
                    helper.getView(R.id.mTag4).setVisibility(View.GONE);
                    break;
                case 4:
                default:
                    helper.setText(R.id.mTag1, item.getTypeList().get(0));
                    helper.setText(R.id.mTag2, item.getTypeList().get(1));
                    helper.setText(R.id.mTag3, item.getTypeList().get(2));
                    helper.setText(R.id.mTag4, item.getTypeList().get(3));
                    break;
            }
        }
        // Only isMember 1 shows the badge; any other value hides it but keeps its space, since
        // setVisible uses invisible rather than gone.
        if (item.getIsMember() == 1) {
            helper.setVisible(R.id.tv_picture_tag, true);
        } else {
            helper.setVisible(R.id.tv_picture_tag, false);
        }
        // isCollect 1 selects the second drawable, and any other value selects the first.
        if (item.getIsCollect() == 1) {
            helper.setImageResource(R.id.iv_collect, R.drawable.twjj_shoucang2);
        } else {
            helper.setImageResource(R.id.iv_collect, R.drawable.twjj_shoucang);
        }
        //难度级别
        switch (item.getLevel()) {
            // Level 0 makes all three stars invisible but keeps their space, while levels 1 and 2
            // remove the unused stars from the layout; a level outside 0 to 3 changes no star.
            case 0:
                helper.setVisible(R.id.mStar1, false);
                helper.setVisible(R.id.mStar2, false);
                helper.setVisible(R.id.mStar3, false);
                break;
            case 1:
                helper.setVisible(R.id.mStar1, true);
                helper.getView(R.id.mStar2).setVisibility(View.GONE);
                helper.getView(R.id.mStar3).setVisibility(View.GONE);
                break;
            case 2:
                helper.setVisible(R.id.mStar1, true);
                helper.setVisible(R.id.mStar2, true);
                helper.getView(R.id.mStar3).setVisibility(View.GONE);
                break;
            case 3:
                helper.setVisible(R.id.mStar1, true);
                helper.setVisible(R.id.mStar2, true);
                helper.setVisible(R.id.mStar3, true);
                break;
            default:
                break;

        }
        // Clicks on the row and on the collect icon reach the fragment's child-click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(R.id.rl_item,R.id.iv_collect);
    }

}
