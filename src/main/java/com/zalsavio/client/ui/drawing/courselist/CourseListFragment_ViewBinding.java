/*
 * Binds the fragment's seven layout views by id and releases them afterwards. The constructor
 * looks up each id in the inflated view and assigns it to the matching public field. Butter
 * Knife's findRequiredViewAsType throws if a view is missing or of the wrong type. unbind nulls
 * the fields and the target, so calling it a second time throws.
 */
package com.zalsavio.client.ui.drawing.courselist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.zalsavio.client.R;

public class CourseListFragment_ViewBinding implements Unbinder {
  public CourseListFragment target;

  @UiThread
  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    // The field-name strings appear only in the exception message when a lookup fails.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", FrameLayout.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.mView, "field 'mView'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mAsk = Utils.findRequiredViewAsType(source, R.id.mAsk, "field 'mAsk'", TextView.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", NormalGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.mView = null;
    target.mRecyclerView = null;
    target.mStickyNestedScrollLayout = null;
    target.mStatus = null;
    target.mAsk = null;
    target.mPlayer = null;
  }
}
