/*
 * Fills one privilege cell per MembersListInfoData.PrivilegeBean. BaseQuickAdapter inflates
 * item_members_privilege and calls convert for each position, which sets the name and description
 * and loads the icon through ImageLoader.
 */
package com.zalsavio.client.ui.vip.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.vip.MembersListInfoData;

import java.util.List;

/**
 * The members' privileges, one cell each: icon, name and description.
 */
public class MembersListInfoRvAdapter extends BaseQuickAdapter<MembersListInfoData.PrivilegeBean, BaseViewHolder> {

    public MembersListInfoRvAdapter(List<MembersListInfoData.PrivilegeBean> data) {
        super(R.layout.item_members_privilege, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MembersListInfoData.PrivilegeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        // Uses the two-argument loadImage, so no placeholder or error image is given for the icon.
        ImageLoader.with(mContext).loadImage(helper.getView(R.id.iv_icon), item.getIcon());
    }
}
