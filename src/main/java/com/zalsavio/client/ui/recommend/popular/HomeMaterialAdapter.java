/*
 * Renders a ranked list of material collections: each row gets a rounded cover, a 1-based rank
 * number, a title and a quantity, plus a rank badge image for the first four positions. Tapping a
 * row opens the material waterfall screen with the item's id, title and introduction. Both the
 * rank text and the badge come from the holder's layout position, not from the data, so they
 * follow the row's place in the list.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ImageLoader;
import com.zalsavio.client.R;
import com.zalsavio.client.module.recommend.HomeMaterialBean;
import com.zalsavio.client.ui.material.fall.MaterialFallActivity;

import java.util.List;

public class HomeMaterialAdapter extends BaseQuickAdapter<HomeMaterialBean.DataBean, BaseViewHolder> {

    public HomeMaterialAdapter(List<HomeMaterialBean.DataBean> list) {
        super(R.layout.item_home_material_content, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeMaterialBean.DataBean bean) {
        ImageLoader.with(mContext)
                .loadPictureRoundCornerss(holder.getView(R.id.mCover), bean.getImgUrl(), DensityUtil.dip2px(mContext, 10));
        // The text shown is the row's position plus one, so 0 shows as "1".
        holder.setText(R.id.mPosition, holder.getLayoutPosition() + 1 + "");
        holder.setText(R.id.mTitle, bean.getTitle());
        // The quantity is turned into text by concatenating it with an empty string before it is
        // set on the label.
        holder.setText(R.id.mNum, bean.getQuantity() + "");

        // Positions 0 to 3 map to the first through fourth badge drawables. For position 4 and
        // beyond the switch falls to default and sets no image. For example, the sixth row gets
        // the rank text "6" but no badge call.
        switch (holder.getLayoutPosition()) {
            case 0:
                holder.setImageResource(R.id.mIndex, R.drawable.home_jxsc_one);
                break;
            case 1:
                holder.setImageResource(R.id.mIndex, R.drawable.home_jxsc_two);
                break;
            case 2:
                holder.setImageResource(R.id.mIndex, R.drawable.home_jxsc_three);
                break;
            case 3:
                holder.setImageResource(R.id.mIndex, R.drawable.home_jxsc_four);
                break;
            default:
                break;
        }
        holder.getView(R.id.item_all).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            // An empty or null title is replaced by an empty string, so the receiving screen never
            // gets null for "title". The description is passed unchanged and may be null.
            bundle.putString("title", TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            bundle.putString("desc", bean.getIntroduction());
            Intent intent = new Intent(mContext, MaterialFallActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
