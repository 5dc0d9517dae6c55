/*
 * Fills InitActivity's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up each id in source and casts it to the declared type; a missing view or a
 * wrong type stops binding with an exception naming the field. unbind drops the reference to the
 * activity first, so a second call throws instead of clearing twice.
 */
package com.zalsavio.client.ui.init;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;
import com.zalsavio.client.widgets.CustomVideoView;

public class InitActivity_ViewBinding implements Unbinder {
  public InitActivity target;

  @UiThread
  public InitActivity_ViewBinding(InitActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist in source under that id and to have the given type; the
    // quoted text names the field in the exception message.
    target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
    target.sbDownload = Utils.findRequiredViewAsType(source, R.id.sb_download, "field 'sbDownload'", ProgressBar.class);
    target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
    target.tvInitSign = Utils.findRequiredViewAsType(source, R.id.tv_init_sign, "field 'tvInitSign'", TextView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'mVideo'", CustomVideoView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.mExit = Utils.findRequiredViewAsType(source, R.id.mExit, "field 'mExit'", TextView.class);
    target.mAdPictures = Utils.findRequiredViewAsType(source, R.id.mAdPictures, "field 'mAdPictures'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views held by the activity.
    target.ivWelcome = null;
    target.sbDownload = null;
    target.tvSb = null;
    target.tvInitSign = null;
    target.mVideo = null;
    target.mIcon = null;
    target.rlAd = null;
    target.mExit = null;
    target.mAdPictures = null;
  }
}
