/*
 * Wires FollowStepActivity's layout to its twelve view fields. The constructor resolves each view
 * by resource id under source and casts it to the field's type, and unbind releases them all. The
 * activity's other fields, such as adapter, stepId and stepBean, are not touched. The constructor
 * must run before unbind, and unbind may run only once, because target is cleared on the first
 * call.
 */
package com.zalsavio.client.ui.process.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsavio.client.R;

/**
 * Looks up FollowStepActivity's views in source by id and assigns them to its public fields; unbind()
 * sets them back to null.
 */
public class FollowStepActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  public FollowStepActivity target;

  @UiThread
  public FollowStepActivity_ViewBinding(FollowStepActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has a different type, so the layout must contain all twelve ids with matching types.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.mMid = Utils.findRequiredViewAsType(source, R.id.mMid, "field 'mMid'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", RoundedImageView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowStepActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code that runs later, such as the activity's delayed scroll, sees null
    // fields.
    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.mMid = null;
    target.mRecycleView = null;
    target.mStickyNestedScrollLayout = null;
    target.mCover = null;
    target.mTopView = null;
  }
}
