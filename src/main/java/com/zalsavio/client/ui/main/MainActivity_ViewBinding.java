/*
 * Binds MainActivity's public view fields to the views in its layout. The constructor looks up
 * each id under the source view and stores the cast result in the activity, and unbind sets those
 * fields back to null.
 */
package com.zalsavio.client.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;
import com.zalsavio.client.widgets.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rbRecommend'", RadioButton.class);
    target.rbFiftyTones = Utils.findRequiredViewAsType(source, R.id.rb_fifty_tones, "field 'rbFiftyTones'", RadioButton.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.ivDub = Utils.findRequiredViewAsType(source, R.id.iv_dub, "field 'ivDub'", ImageView.class);
    target.tvDub = Utils.findRequiredViewAsType(source, R.id.tv_dub, "field 'tvDub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws; unbind must be
    // called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rg_group = null;
    target.rbRecommend = null;
    target.rbFiftyTones = null;
    target.rbCourse = null;
    target.rbMy = null;
    target.ivDub = null;
    target.tvDub = null;
  }
}
