/*
 * Butter Knife binding: it fills the fragment's two view fields from the inflated layout and
 * clears them again on unbind.
 */
package com.zalsavio.client.ui.recommend.debutante;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.zalsavio.client.R;

public class DebutanteFragment_ViewBinding implements Unbinder {
  public DebutanteFragment target;

  @UiThread
  public DebutanteFragment_ViewBinding(DebutanteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebutanteFragment target = this.target;
    // A second unbind throws; the target is released before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mPtrFrame = null;
  }
}
