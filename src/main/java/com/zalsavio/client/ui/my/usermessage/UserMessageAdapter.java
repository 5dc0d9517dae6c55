/*
 * Binds one message per row of the message-centre list. Each row shows the sender's icon and name,
 * the text, a short time and an unread dot. The ItemClickListener given to the constructor is
 * passed to every ViewHolder, so a tap on a row reaches it.
 */
package com.zalsavio.client.ui.my.usermessage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.user.UserMessageData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The message centre's rows: who wrote, what, when, and a red dot while unread (status 0).
 */
public class UserMessageAdapter extends BaseAdapter<UserMessageData.DataBean, UserMessageAdapter.ViewHolder> {

    public UserMessageAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_user_message and gives the holder the adapter's click listener.
        return new ViewHolder(getView(R.layout.item_user_message, parent), getItemClickListener());
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        UserMessageData.DataBean item = getItem(position);
        ImageLoader.getInstance(getContext()).loadImage(holder.ivIcon, item.getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
        holder.tvName.setText(item.getNickName());
        holder.tvContent.setText(item.getContent());
        // createTime is taken as milliseconds since the epoch and shown as month-day hour:minute,
        // with no year. A new formatter is made on each bind.
        holder.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getCreateTime())));
        // Only status 0 shows the dot. Setting GONE for every other value also clears a dot left
        // behind by a reused holder.
        holder.viewUnread.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks its views up once, so bindView only sets values.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvContent;
        public TextView tvTime;
        public View viewUnread;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            viewUnread = itemView.findViewById(R.id.view_unread);
        }
    }
}
