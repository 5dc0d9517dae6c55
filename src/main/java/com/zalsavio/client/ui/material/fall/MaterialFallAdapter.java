/*
 * Binds each material list item into one grid cell. It uses a picture already saved in the local
 * picture folder if there is one, and otherwise loads the remote image. It also shows a video
 * marker for video items and registers the cell's rl_item for child clicks, which
 * MaterialFallActivity handles.
 */
package com.zalsavio.client.ui.material.fall;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.utils.ImageLoader;
import com.zalsavio.client.R;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.utils.AppUtils;

import java.io.File;
import java.util.List;

public class MaterialFallAdapter extends BaseQuickAdapter<MaterialDetailBean.DataBean.ListBean, BaseViewHolder> {
    public MaterialFallAdapter(List<MaterialDetailBean.DataBean.ListBean> data) {
        super(R.layout.item_material_fall_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialDetailBean.DataBean.ListBean item) {
        // The local file name is the last segment of the original image URL, slash included, plus
        // ".jpg". For example, ".../img/abc" maps to the picture folder followed by "/abc.jpg".
        String path = AppUtils.getPictureDri() + item.getPhotoOrgImgurl().substring(item.getPhotoOrgImgurl().lastIndexOf("/")) + ".jpg";
        if (!FileUtils.isFileExist(path)){
            // A null path selects the remote load below.
            path = null;
        }

        if(item.getIsVideo() == 1){
            // Both branches set the visibility because cells are recycled and may still show the
            // marker from a previous item.
            helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.rl_video).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(path)){
            ImageLoader.with(mContext).loadPicture(helper.getView(R.id.mImageView),new File(path));
        }else {
            // Loads the display URL at the item's own width and height, showing one drawable while
            // loading and another on failure.
            Glide.with(mContext).load(item.getPhotoImgUrl())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(item.getPhotoWidth(), item.getPhotoHeight())
                    .placeholder(R.drawable.default_2)
                    .error(R.drawable.default_1)
                    .into((ImageView) helper.getView(R.id.mImageView));
        }
        helper.addOnClickListener(R.id.rl_item);


    }
}
