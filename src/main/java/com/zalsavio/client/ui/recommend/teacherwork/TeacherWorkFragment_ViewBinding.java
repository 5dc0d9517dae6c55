/*
 * Binds the fragment's recycler view and pull-to-refresh frame from the inflated layout. On unbind
 * it clears both fields and drops its own reference to the fragment.
 */
package com.zalsavio.client.ui.recommend.teacherwork;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.zalsavio.client.R;

public class TeacherWorkFragment_ViewBinding implements Unbinder {
  public TeacherWorkFragment target;

  @UiThread
  public TeacherWorkFragment_ViewBinding(TeacherWorkFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherWorkFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mPtrFrame = null;
  }
}
