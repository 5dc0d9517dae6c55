/*
 * Shows a grid of image URLs and opens a picture viewer over the whole list, starting at the
 * tapped picture.
 */
package com.zalsavio.client.ui.recommend.popular;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WorksAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WorksAdapter(List<String> list) {
        super(R.layout.item_tearcher_works, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageLoader.with(mContext)
                .loadImage(helper.getView(R.id.mImageView), item);
        // The position is read when the tap happens, so it stays correct after rows above are
        // inserted or removed.
        helper.getView(R.id.mImageView).setOnClickListener(v -> previewPicture(helper.getLayoutPosition()));
    }

    /**
     * Each URL serves as both thumbnail and full image, since the list holds one URL per picture;
     * index i of the data is index i of the viewer.
     */
    public final void previewPicture(int i) {
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (int position = 0; position < getData().size(); position++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(getItem(position));
            imageInfo.setBigImageUrl(getItem(position));
            images.add(imageInfo);
        }
        ShowPicturesDialog.showPictures(mContext, images, i);
    }
}
