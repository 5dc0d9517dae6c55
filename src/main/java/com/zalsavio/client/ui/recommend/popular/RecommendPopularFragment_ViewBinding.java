/*
 * Looks up the fragment's recycler view, pull-to-refresh frame and image view by id in the given
 * root view and assigns them to the fragment's fields. unbind later clears those fields. Each
 * lookup throws if the id is missing or the view has the wrong type, and the message names the
 * field.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.zalsavio.client.R;

public class RecommendPopularFragment_ViewBinding implements Unbinder{
  public RecommendPopularFragment target;

  @UiThread
  public RecommendPopularFragment_ViewBinding(RecommendPopularFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.homeHappy = Utils.findRequiredViewAsType(source, R.id.home_happy, "field 'homeHappy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPopularFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the binding single-use, so the body of unbind runs
    // once.
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.homeHappy = null;
  }
}
