/*
 * Wires FollowListActivity's five view fields to views in source by resource id, and clears them
 * again on unbind.
 */
package com.zalsavio.client.ui.process.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.zalsavio.client.R;

/**
 * Assigns FollowListActivity's views from source by id; unbind() sets them back to null.
 */
public class FollowListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, after which a second call throws.
   */
  public FollowListActivity target;

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", RelativeLayout.class);
    // mTabLayout is looked up as a plain View with no cast, unlike the other four fields.
    target.mTabLayout = Utils.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
    // Each lookup throws an exception naming the field if the id is missing from source.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", ImageView.class);
    target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The adapter, loadMoreHelper and isSticky fields are left as they are.
    target.mTopView = null;
    target.mTabLayout = null;
    target.mRecycleView = null;
    target.mLeft = null;
    target.mStickyNestedScrollLayout = null;
  }
}
