/*
 * Lists a post's image URLs one per row and, when an image is tapped, opens ShowPicturesDialog
 * with every URL of the adapter, starting at the tapped one. The viewer list is built at click
 * time from getData(), so it matches the adapter's current items.
 */
package com.zalsavio.client.ui.social.detail;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DetailPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailPictureAdapter(List<String> list) {
        super(R.layout.item_social_detail_picture, list);

    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        ImageLoader.with(mContext).load(helper.getView(R.id.mImageView), item);

        // The listener is set on each bind, replacing the one a recycled view had for its previous
        // image.
        helper.getView(R.id.mImageView).setOnClickListener(v -> {
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                ImageInfo info = new ImageInfo();
                // Each URL serves as both the thumbnail and the large image.
                info.setThumbnailUrl(getItem(i));
                info.setBigImageUrl(getItem(i));
                imageInfo.add(info);
            }
            // With no header rows the layout position equals the index into imageInfo, e.g.
            // tapping the third image opens the viewer at index 2.
            ShowPicturesDialog.showPictures(mContext, imageInfo, helper.getLayoutPosition());
        });
    }
}
