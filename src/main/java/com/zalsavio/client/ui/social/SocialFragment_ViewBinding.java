/*
 * Looks up the fragment's two views by ID and stores them in its fields. findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind nulls those fields and drops the
 * target.
 */
package com.zalsavio.client.ui.social;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;
import com.zalsavio.client.widgets.CustomSlidingTabLayout;

public class SocialFragment_ViewBinding implements Unbinder {
  public SocialFragment target;

  @UiThread
  public SocialFragment_ViewBinding(SocialFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mTableLayout, "field 'mTableLayout'", CustomSlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTableLayout = null;
  }
}
