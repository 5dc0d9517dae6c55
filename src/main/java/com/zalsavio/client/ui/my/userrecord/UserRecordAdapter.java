/*
 * Binds one homework row per UserRecordBean.DataBean. BaseQuickAdapter inflates item_user_record
 * and calls convert for each position. Registering tv_delete as a child click makes a tap on it
 * reach the listener set through setOnItemChildClickListener.
 */
package com.zalsavio.client.ui.my.userrecord;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.user.UserRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's homework: the picture, the lesson, the note, the day it was handed in, and delete.
 */
public class UserRecordAdapter extends BaseQuickAdapter<UserRecordBean.DataBean, BaseViewHolder> {

    public UserRecordAdapter(List<UserRecordBean.DataBean> data) {
        super(R.layout.item_user_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserRecordBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // createTime is read as milliseconds since the epoch and shown as year-month-day in the
        // device locale.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(item.getCreateTime())));
        ImageLoader.with(mContext).loadImage(helper.getView(R.id.iv_picture), item.getImageUrl());
        helper.addOnClickListener(R.id.tv_delete);
    }
}
