/*
 * Renders one material row by mapping the item's one-letter level to a star pattern and a
 * bracketed title prefix. It then fills the picture count, title line, type tag and cover image.
 * Finally it marks the row container as a child click target, which is what the fragment's
 * child-click listener relies on.
 */
package com.zalsavio.client.ui.material;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.material.MaterialListBean;

import java.util.List;

public class MaterialLibraryAdapter extends BaseQuickAdapter<MaterialListBean.DataBean.ListBean, BaseViewHolder> {
    public MaterialLibraryAdapter(List<MaterialListBean.DataBean.ListBean> data) {
        super(R.layout.item_material_library_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialListBean.DataBean.ListBean item) {
        // The level must be non-null, since hashCode is called on it.
        String level = item.getLevel();
        String prefix;
        byte levelIndex = -1;
        // Here L maps to 0, M to 1 and H to 2, which orders the star patterns from one star to
        // three.
        switch(level.hashCode()) {
            case 72:
                if (level.equals("H")) {
                    levelIndex = 2;
                }
                break;
            case 76:
                if (level.equals("L")) {
                    levelIndex = 0;
                }
                break;
            case 77:
                if (level.equals("M")) {
                    levelIndex = 1;
                }
        }

        // star icons and title prefix depend on the level
        switch(levelIndex) {
            case 0:
                helper.getView(R.id.mStar1).setVisibility(View.INVISIBLE);
                helper.getView(R.id.mStar2).setVisibility(View.VISIBLE);
                helper.getView(R.id.mStar3).setVisibility(View.INVISIBLE);
                prefix = "\u3010\u521d\u9636\u3011";
                break;
            case 1:
                helper.getView(R.id.mStar1).setVisibility(View.INVISIBLE);
                helper.getView(R.id.mStar2).setVisibility(View.VISIBLE);
                helper.getView(R.id.mStar3).setVisibility(View.VISIBLE);
                prefix = "\u3010\u4e2d\u9636\u3011";
                break;
            case 2:
                helper.getView(R.id.mStar1).setVisibility(View.VISIBLE);
                helper.getView(R.id.mStar2).setVisibility(View.VISIBLE);
                helper.getView(R.id.mStar3).setVisibility(View.VISIBLE);
                prefix = "\u3010\u9ad8\u9636\u3011";
                break;
            // An unknown level gets no prefix, and its star views are not touched.
            default:
                prefix = "";
        }

        // Concatenating to a String selects the text overload. A bare int would be taken as a
        // string resource id.
        helper.setText(R.id.tv_picture_num, "" + item.getQuantity());
        // The title reads as prefix, title, hyphen, introduction; for example, title "A" and
        // introduction "B" with no prefix shows "A-B".
        helper.setText(R.id.tv_title, prefix + item.getTitle() + "-" + item.getIntroduction());
        helper.setText(R.id.tv_picture_tag, item.getType());
        ImageLoader.with(this.mContext).into(helper.getView(R.id.mImageView), item.getImgUrl(), DensityUtil.dip2px(mContext, 10), R.drawable.default_2, R.drawable.default_1);
        helper.addOnClickListener(R.id.rl_item);
    }
}
