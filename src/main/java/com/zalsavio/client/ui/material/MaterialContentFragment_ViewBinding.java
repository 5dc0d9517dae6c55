/*
 * Assigns MaterialContentFragment's three view fields from views found by id in the source view,
 * and clears them on unbind. findRequiredViewAsType fails when an id is missing or has another
 * view type, so the layout must hold all three. Only one unbind is allowed, because target is
 * nulled on the first call and a second call throws.
 */
package com.zalsavio.client.ui.material;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.zalsavio.client.R;

public class MaterialContentFragment_ViewBinding implements Unbinder {
  public MaterialContentFragment target;

  @UiThread
  public MaterialContentFragment_ViewBinding(MaterialContentFragment target, View source) {
    this.target = target;

    target.mTagView = Utils.findRequiredViewAsType(source, R.id.mTagView, "field 'mTagView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagView = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
  }
}
