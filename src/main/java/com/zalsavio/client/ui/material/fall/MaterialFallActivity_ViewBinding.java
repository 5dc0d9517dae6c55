/*
 * Connects MaterialFallActivity's view fields to the views in its inflated layout, and disconnects
 * them again. The constructor, run through ButterKnife.bind, looks up each id under source and
 * casts the view to the field's type. A missing id or a wrong type makes ButterKnife throw, with
 * the field name in the message. unbind clears the activity reference and every field, and a
 * binding can be cleared only once.
 */
package com.zalsavio.client.ui.material.fall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class MaterialFallActivity_ViewBinding implements Unbinder {
  public MaterialFallActivity activity;

  @UiThread
  public MaterialFallActivity_ViewBinding(MaterialFallActivity activity, View source) {
    this.activity = activity;

    // No field here is optional: every id must exist in the layout under source, or construction
    // fails.
    activity.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    activity.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    activity.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    activity.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    activity.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    activity.mWeChat = Utils.findRequiredViewAsType(source, R.id.mWeChat, "field 'mWeChat'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFallActivity activity = this.activity;
    // A second unbind finds the reference already null and throws instead of clearing again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivLeft = null;
    activity.ivLeft2 = null;
    activity.tvHeadback = null;
    activity.tvTitle = null;
    activity.ivRight = null;
    activity.headContainer = null;
    activity.headAll = null;
    activity.mWeChat = null;
    activity.mRecyclerView = null;
  }
}
