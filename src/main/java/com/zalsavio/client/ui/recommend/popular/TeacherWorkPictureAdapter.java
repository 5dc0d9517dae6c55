/*
 * Shows each image URL in the list in its row's image view through Glide.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;

public class TeacherWorkPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The load skips Glide's memory cache and first shows a thumbnail at half the size of the
        // full request.
        Glide.with(mContext)
                .load(item)
                .skipMemoryCache(true)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.mImageView));
    }

    protected TeacherWorkPictureAdapter() {
        super(null);
    }
}
