/*
 * Fills the four view fields of a course-list row holder from its item view. The lookups are
 * optional, so a view missing from the layout leaves its field null instead of throwing. This is
 * what allows the same holder class to wrap the header view, which lacks these ids. unbind nulls
 * the fields and the target, and a second call throws IllegalStateException.
 */
package com.zalsavio.client.ui.drawing.courselist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseListAdapter.ViewHolder target;

  @UiThread
  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup: a missing id gives null, and the holder checks mRecyclerView and ivDown
    // before using them.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivDown = Utils.findOptionalViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.rlChange = Utils.findOptionalViewAsType(source, R.id.rl_change, "field 'rlChange'", FrameLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivDown = null;
    target.rlChange = null;
    target.mRecyclerView = null;
  }
}
