/*
 * Binds the image viewer's four views by ID into the activity's fields and wires the save icon's
 * click to onViewClicked. The save icon is found once and used both as the field value and as the
 * click source. It is kept in sourceView so unbind can remove its listener after nulling the
 * fields.
 */
package com.zalsavio.client.ui.social;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.zalsavio.client.R;

public class SocialPicDetailActivity_ViewBinding implements Unbinder {
  public SocialPicDetailActivity target;

  /**
   * Held only so unbind can detach the click listener set on the save icon.
   */
  public View sourceView;

  @UiThread
  public SocialPicDetailActivity_ViewBinding(final SocialPicDetailActivity target, View source) {
    this.target = target;

    target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
    target.mCustomIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mCustomIndicator'", PagerIndicator.class);
    View view;
    // Found as a plain View first, so the same reference can be cast for the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.sava_photo, "field 'savaPhoto' and method 'onViewClicked'");
    target.savaPhoto = Utils.castView(view, R.id.sava_photo, "field 'savaPhoto'", ImageView.class);
    sourceView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialPicDetailActivity target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlider = null;
    target.mCustomIndicator = null;
    target.savaPhoto = null;
    target.ivBack = null;

    // Removing the listener drops the click listener's reference to the activity held by the save
    // icon.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
