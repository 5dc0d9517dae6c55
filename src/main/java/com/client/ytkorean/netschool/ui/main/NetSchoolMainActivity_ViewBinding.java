/*
 * Binds the activity's five view fields by id from a source view and clears them again in unbind.
 * A second unbind throws IllegalStateException.
 */
package com.client.ytkorean.netschool.ui.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;

public class NetSchoolMainActivity_ViewBinding implements Unbinder {
  public NetSchoolMainActivity target;

  @UiThread
  public NetSchoolMainActivity_ViewBinding(NetSchoolMainActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing view, or one of the wrong class, fails binding
    // with a message naming the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rb_my_course = Utils.findRequiredViewAsType(source, R.id.rb_my_course, "field 'rb_my_course'", RadioButton.class);
    target.rb_my_1v1 = Utils.findRequiredViewAsType(source, R.id.rb_my_1v1, "field 'rb_my_1v1'", RadioButton.class);
    target.rb_curriculum_center = Utils.findRequiredViewAsType(source, R.id.rb_curriculum_center, "field 'rb_curriculum_center'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSchoolMainActivity target = this.target;
    // target is cleared before the fields, so the next call hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rg_group = null;
    target.rb_my_course = null;
    target.rb_my_1v1 = null;
    target.rb_curriculum_center = null;
  }
}
