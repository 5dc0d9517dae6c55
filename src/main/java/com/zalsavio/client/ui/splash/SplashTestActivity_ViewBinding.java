/*
 * Copies the test splash screen's RecyclerView and PandoraView from a root view into the
 * activity's fields, and nulls them on unbind.
 */
package com.zalsavio.client.ui.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;
import com.zalsavio.client.widgets.PandoraView;

public class SplashTestActivity_ViewBinding implements Unbinder {
  public SplashTestActivity target;

  @UiThread
  public SplashTestActivity_ViewBinding(SplashTestActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not the
    // requested type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.pandoraView = Utils.findRequiredViewAsType(source, R.id.pandoraView, "field 'pandoraView'", PandoraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind twice throws instead of repeating the
    // cleanup.
    this.target = null;

    target.mRecyclerView = null;
    target.pandoraView = null;
  }
}
