/*
 * Binds each picture entry to a list row: a cover with rounded corners, the title, a horizontal
 * row of tags, and a tap that opens the picture detail screen with the entry's id and title. Each
 * bind builds a fresh layout manager and tag adapter for the nested list, so a recycled row never
 * keeps the tags of the entry it showed before.
 */
package com.zalsavio.client.ui.recommend.newindex;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.recommend.HomePicturesBean;
import com.zalsavio.client.ui.drawing.picture.PictureStudyDetailActivity;
import com.zalsavio.client.ui.recommend.popular.PicturesTagAdapter;

import java.util.List;

public class HomePictureAdapter extends BaseQuickAdapter<HomePicturesBean.DataBean.EntityListBean, BaseViewHolder> {
    public HomePictureAdapter(List<HomePicturesBean.DataBean.EntityListBean> list) {
        super(R.layout.item_home_fragment_picture, list);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomePicturesBean.DataBean.EntityListBean bean) {
        // The corner radius is 10 dp converted to pixels for the device density, e.g. 30 px at
        // density 3.
        ImageLoader.with(mContext).loadRoundImage(helper.getView(R.id.mCover), bean.getCoverImage(), DensityUtil.dip2px(mContext, 10.0F));
        helper.setText(R.id.mTitle, bean.getTitle());
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) helper.getView(R.id.mTag)).setLayoutManager(layout);
        PicturesTagAdapter tagAdapter = new PicturesTagAdapter(bean.getTypeList());
        ((RecyclerView) helper.getView(R.id.mTag)).setAdapter(tagAdapter);

        // The listener captures this bind's bean and is replaced on every bind, so a tap on a
        // recycled row opens the entry it shows now.
        helper.getView(R.id.item_all).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putString("title", bean.getTitle());
            Intent intent = new Intent(mContext, PictureStudyDetailActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

}
