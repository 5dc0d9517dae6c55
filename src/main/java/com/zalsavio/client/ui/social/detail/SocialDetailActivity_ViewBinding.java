/*
 * Connects each @BindView field of SocialDetailActivity to the matching view inside the given
 * source view, and clears them again in unbind. findRequiredViewAsType finds each id and casts it
 * to the field's type; it fails with the quoted field name in its message when the view is absent
 * or of another type. The constructor must run before any bound field is read. After unbind the
 * fields are null, and a second unbind throws.
 */
package com.zalsavio.client.ui.social.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsavio.client.R;

public class SocialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind depends on this.
   */
  private SocialDetailActivity target;

  /**
   * Must run on the UI thread because it reads views from the source hierarchy.
   */
  @UiThread
  public SocialDetailActivity_ViewBinding(SocialDetailActivity target, View source) {
    this.target = target;

    // The string argument is used only in the error message when the lookup or cast fails.
    target.expDetailIcon = Utils.findRequiredViewAsType(source, R.id.exp_detail_icon, "field 'expDetailIcon'", RoundedImageView.class);
    target.expDetailName = Utils.findRequiredViewAsType(source, R.id.exp_detail_name, "field 'expDetailName'", TextView.class);
    target.expDetailAcount = Utils.findRequiredViewAsType(source, R.id.exp_detail_acount, "field 'expDetailAcount'", TextView.class);
    target.expDetailVip = Utils.findRequiredViewAsType(source, R.id.exp_detail_vip, "field 'expDetailVip'", ImageView.class);
    target.socialItemMenu = Utils.findRequiredViewAsType(source, R.id.social_item_menu, "field 'socialItemMenu'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDynamicDetails = Utils.findRequiredViewAsType(source, R.id.iv_dynamicDetails, "field 'ivDynamicDetails'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.mPicture, "field 'mPicture'", RecyclerView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.mComment, "field 'mComment'", RecyclerView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // This et_message is the screen's entry view, bound as a plain TextView, which opens the reply
    // popup; the popup's EditText with the same id is looked up in the popup's own inflated
    // layout.
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.mTearcher = Utils.findRequiredViewAsType(source, R.id.mTearcher, "field 'mTearcher'", RecyclerView.class);
  }

  /**
   * Subclasses overriding this must call super so that every field is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SocialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // running twice.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.expDetailIcon = null;
    target.expDetailName = null;
    target.expDetailAcount = null;
    target.expDetailVip = null;
    target.socialItemMenu = null;
    target.tvTime = null;
    target.ivDynamicDetails = null;
    target.tvLikeNum = null;
    target.tvDetail = null;
    target.mContent = null;
    target.mPicture = null;
    target.mComment = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etMessage = null;
    target.ivLike = null;
    target.mTearcher = null;
  }
}
