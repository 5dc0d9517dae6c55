/*
 * Looks up three views in a SocialTabFragment's layout by id and stores them in the fragment's
 * fields. unbind later sets those fields to null so the fragment stops holding the views, and it
 * may run only once per binding.
 */
package com.zalsavio.client.ui.social;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.zalsavio.client.R;

public class SocialTabFragment_ViewBinding implements Unbinder {
  public SocialTabFragment target;

  @UiThread
  public SocialTabFragment_ViewBinding(SocialTabFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with that id or the
    // view is not of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialTabFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImageView = null;
    target.ptrframe = null;
  }
}
