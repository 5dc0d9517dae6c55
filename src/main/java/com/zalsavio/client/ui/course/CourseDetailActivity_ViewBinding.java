/*
 * Connects CourseDetailActivity's nine annotated view fields to views in its layout and
 * disconnects them again. The constructor looks up each id in the given root view and casts the
 * result to the field's type. findRequiredViewAsType throws when a view is missing or has another
 * type, and its message uses the quoted field name. unbind clears the stored activity first and
 * then sets each field to null, so a second call finds nothing stored and throws
 * IllegalStateException.
 */
package com.zalsavio.client.ui.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.zalsavio.client.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  public CourseDetailActivity activity;

  /**
   * Must run on the UI thread, as marked; view is the root that contains all nine ids.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity activity, View view) {
    this.activity = activity;
    activity.mPlayer = Utils.findRequiredViewAsType(view, R.id.mPlayer, "field 'mPlayer'", NormalGSYVideoPlayer.class);
    activity.mView = Utils.findRequiredViewAsType(view, R.id.mView, "field 'mView'", FrameLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(view, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
    activity.mClose = Utils.findRequiredViewAsType(view, R.id.mClose, "field 'mClose'", ImageView.class);
    activity.mShare = Utils.findRequiredViewAsType(view, R.id.mShare, "field 'mShare'", ImageView.class);
    activity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", FrameLayout.class);
    activity.mStatus = Utils.findRequiredViewAsType(view, R.id.mStatus, "field 'mStatus'", TextView.class);
    activity.mVipPlay = Utils.findRequiredViewAsType(view, R.id.mVipPlay, "field 'mVipPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mPlayer = null;
    activity.mView = null;
    activity.mRecyclerView = null;
    activity.mStickyNestedScrollLayout = null;
    activity.mClose = null;
    activity.mShare = null;
    activity.rlTitle = null;
    activity.mStatus = null;
    activity.mVipPlay = null;
  }
}
