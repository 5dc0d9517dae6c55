/*
 * Connects the activity's four view fields to the views with matching ids under the given root. A
 * missing view, or one of another type, raises an error that names the field. unbind nulls those
 * fields and the stored target; calling it a second time throws IllegalStateException because the
 * target is already null.
 */
package com.zalsavio.client.ui.drawing.courselist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalsavio.client.R;
import com.zalsavio.client.widgets.CustomViewPager;

public class CourseListActivity_ViewBinding implements Unbinder {
  public CourseListActivity target;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    this.target = target;

    // A required lookup throws instead of leaving the field null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.mViewPager = null;
    target.ivCancel = null;
    target.tablayout = null;
    target.llTitle = null;
  }
}
