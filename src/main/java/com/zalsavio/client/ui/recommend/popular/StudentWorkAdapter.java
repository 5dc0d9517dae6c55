/*
 * Binds one student-work card per data item: a cover background, a title and up to four thumbnail
 * slots filled from the item's works. Each slot opens a full-screen picture viewer at its own
 * index, and the viewer is given every work of the item, not only the four shown, each with a
 * thumbnail and a full-size URL.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ImageLoader;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.zalsavio.client.R;
import com.zalsavio.client.module.recommend.StudentWorksBean;

import java.util.ArrayList;
import java.util.List;

public class StudentWorkAdapter extends BaseQuickAdapter<StudentWorksBean.DataBean, BaseViewHolder> {
    /**
     * Every row uses the item_student_work layout, and the given list becomes the adapter's data.
     */
    public StudentWorkAdapter(List<StudentWorksBean.DataBean> data) {
        super(R.layout.item_student_work, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StudentWorksBean.DataBean item) {

        if (item.getWorks() != null) {
            // Slots are filled from the front, one per work, up to four. Unused slots are
            // INVISIBLE rather than GONE, so filled ones keep their place in the layout. A null
            // works list hides every slot, as an empty one does.
            switch (Math.min(item.getWorks().size(), 4)) {
                // Each case loads exactly the works it makes visible, with 5dp corners; a card
                // with more than four works shows only the first four.
                case 1:
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture1), item.getWorks().get(0).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    helper.getView(R.id.mPicture1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.mPicture3).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.mPicture4).setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture1), item.getWorks().get(0).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture2), item.getWorks().get(1).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    helper.getView(R.id.mPicture1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture3).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.mPicture4).setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture1), item.getWorks().get(0).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture2), item.getWorks().get(1).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture3), item.getWorks().get(2).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    helper.getView(R.id.mPicture1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture4).setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture1), item.getWorks().get(0).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture2), item.getWorks().get(1).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture3), item.getWorks().get(2).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mPicture4), item.getWorks().get(3).getPictureUrl(), DensityUtil.dip2px(mContext, 5));
                    helper.getView(R.id.mPicture1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mPicture4).setVisibility(View.VISIBLE);
                    break;
                case 0:
                    helper.getView(R.id.mPicture1).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.mPicture2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.mPicture3).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.mPicture4).setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            helper.getView(R.id.mPicture1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.mPicture2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.mPicture3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.mPicture4).setVisibility(View.INVISIBLE);
        }
        // Title and cover are set on every bind whatever the works list holds.
        helper.setText(R.id.mPictureTitle, item.getTitle());
        // The cover uses 10dp corners, twice the 5dp of the thumbnails.
        ImageLoader.with(mContext).loadPictureRoundCornerss(helper.getView(R.id.mWorkBg), item.getCoverImage(), DensityUtil.dip2px(mContext, 10));

        // Listeners are attached on every bind, and each captures the item bound now, so a
        // recycled row previews its current data. Slot n passes index n - 1, which matches the
        // order in which the slots were filled.
        helper.getView(R.id.mPicture1).setOnClickListener(v -> {
            previewPictures(item, 0);
        });
        helper.getView(R.id.mPicture2).setOnClickListener(v -> {
            previewPictures(item, 1);
        });
        helper.getView(R.id.mPicture3).setOnClickListener(v -> {
            previewPictures(item, 2);
        });
        helper.getView(R.id.mPicture4).setOnClickListener(v -> {
            previewPictures(item, 3);
        });
    }

    /**
     * Builds the viewer list in works order, so the index passed in selects the same work its slot
     * showed: tapping the third slot opens images[2]. The thumbnail is the picture URL the card
     * used, and the large image is the work's original-image URL.
     */
    public final void previewPictures(StudentWorksBean.DataBean item, int position) {
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (int i = 0; i < item.getWorks().size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(item.getWorks().get(i).getPictureUrl());
            imageInfo.setBigImageUrl(item.getWorks().get(i).getPhotoOrgImgurl());
            images.add(imageInfo);
        }
        // The dialog gets the full list and the start index, so the user can page on to works
        // beyond the fourth.
        ShowPicturesDialog.showPictures(mContext, images, position);
    }
}
