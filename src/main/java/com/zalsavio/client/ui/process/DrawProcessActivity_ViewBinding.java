/*
 * Connects DrawProcessActivity's header, tab and pager fields to the views in its layout, and
 * disconnects them again. The constructor looks up each id in source and casts it to the field's
 * type, failing if a view is missing or of the wrong type. unbind clears the same fields. The
 * target is kept between the two calls, so unbind may run only once per binding.
 */
package com.zalsavio.client.ui.process;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.zalsavio.client.R;

public class DrawProcessActivity_ViewBinding implements Unbinder {
  public DrawProcessActivity target;

  @UiThread
  public DrawProcessActivity_ViewBinding(DrawProcessActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing id or wrong widget type in
    // activity_draw_process is reported against the field that needed it.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.mTabView, "field 'mTabView'", CustomSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than quietly repeat.
    this.target = null;

    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.mTabView = null;
    target.mViewPager = null;
  }
}
