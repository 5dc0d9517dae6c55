/*
 * Binds each comment of a post into an item_social_detail_comment row: the author's VIP badge,
 * nickname and avatar, the formatted time, a menu shown only on the signed-in user's own comments,
 * and either the plain text or a reply line under the quoted parent comment. Taps on the row, the
 * quoted text, the reply text and the menu go to BaseQuickAdapter's child-click listener, which
 * SocialDetailActivity sets to open either a reply popup or a delete prompt.
 */
package com.zalsavio.client.ui.social.detail;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.social.SocialCommentListBean;
import com.zalsavio.client.utils.TimeUtil;

import java.util.List;

public class DetailCommentAdapter extends BaseQuickAdapter<SocialCommentListBean.DataBean, BaseViewHolder> {

    public DetailCommentAdapter(List<SocialCommentListBean.DataBean> list) {
        super(R.layout.item_social_detail_comment, list);
    }


    /**
     * BaseQuickAdapter calls this for every bound row and rows are recycled, so each visibility
     * branch sets its view both ways; otherwise a badge or menu shown for one comment would stay
     * visible on the next.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, SocialCommentListBean.DataBean item) {

        // Only a comment with a user object fills the badge, nickname and avatar; the badge needs
        // vip to equal exactly 1.
        if (null != item.getUser()) {
            if (item.getUser().getVip() == 1) {
                helper.setVisible(R.id.exp_detail_vip, true);
            } else {
                helper.setVisible(R.id.exp_detail_vip, false);
            }
            helper.setText(R.id.exp_detail_name, item.getUser().getNickName());
            ImageLoader.with(mContext).load(helper.getView(R.id.exp_detail_icon), item.getUser().getIcon());
        }
        helper.setText(R.id.tv_time, TimeUtil.friendlyTime(item.getCreateTime()));
        // The menu appears only when the comment's uid equals Constants.User.userId; the activity
        // treats a tap on it as a delete request.
        if (item.getUid().equals(Constants.User.userId)) {
            //自己显示menu
            helper.setVisible(R.id.social_item_menu, true);
        } else {
            // GONE is used here rather than setVisible(false), which leaves the view INVISIBLE and
            // still taking space.
            helper.getView(R.id.social_item_menu).setVisibility(View.GONE);
        }
        //处理回复
        if (null != item.getParentComment()) {
            // The quoted parent text goes in its own view, above the reply line built below.
            helper.setVisible(R.id.tv_msg_reply_second, true);
            //被回复内容
            helper.setText(R.id.tv_msg_reply_second, item.getParentComment().getContent());
            // A reply line is built as 回复了 + the parent author's nickname + ": " + this comment's
            // text, e.g. 回复了A: ok; a parent without a user object leaves the nickname out.
            helper.setText(R.id.tv_msg_reply, "回复了" + (null != item.getParentComment().getUser() ? item.getParentComment().getUser().getNickName() : "") + ": " + item.getContent());
        } else {
            //内容
            helper.getView(R.id.tv_msg_reply_second).setVisibility(View.GONE);
            helper.setText(R.id.tv_msg_reply, item.getContent());
        }
        // All four ids become clickable children; the activity treats the menu as delete and any
        // of the other three as a reply to this comment.
        helper.addOnClickListener(R.id.rl_item, R.id.tv_msg_reply_second, R.id.tv_msg_reply, R.id.social_item_menu);
    }
}
