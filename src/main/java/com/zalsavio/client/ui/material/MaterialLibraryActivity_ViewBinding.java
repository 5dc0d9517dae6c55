/*
 * Assigns MaterialLibraryActivity's nine view fields from the source view, and nulls all of them
 * on unbind. Each lookup uses findRequiredViewAsType, which fails at bind time if the id is absent
 * or the view has a different type, so the layout must contain all nine ids. The declared classes
 * matter: setupTabs calls setPagingEnabled, which is only available on CustomViewPager, and
 * setViewPager and setCurrentTab on CustomSlidingTabLayout.
 */
package com.zalsavio.client.ui.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;
import com.zalsavio.client.widgets.CustomSlidingTabLayout;
import com.zalsavio.client.widgets.CustomViewPager;

public class MaterialLibraryActivity_ViewBinding implements Unbinder {
  public MaterialLibraryActivity target;

  @UiThread
  public MaterialLibraryActivity_ViewBinding(MaterialLibraryActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mTableLayout, "field 'mTableLayout'", CustomSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialLibraryActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running on a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.mTableLayout = null;
    target.mViewPager = null;
  }
}
