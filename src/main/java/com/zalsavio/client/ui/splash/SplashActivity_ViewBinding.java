/*
 * Copies the splash screen's pager and indicator views from a root view into the activity's
 * fields, and nulls them again on unbind.
 */
package com.zalsavio.client.ui.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;
import com.zalsavio.client.widgets.SplashIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field name appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mSplashIndicatorView = Utils.findRequiredViewAsType(source, R.id.mSplashIndicatorView, "field 'mSplashIndicatorView'", SplashIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind reaches the exception above
    // instead of silently succeeding.
    this.target = null;

    target.mViewPager = null;
    target.mSplashIndicatorView = null;
  }
}
