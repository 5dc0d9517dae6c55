/*
 * Binds the fragment's mRecycleView from the inflated view and clears it again on unbind.
 * findRequiredViewAsType throws if R.id.mRecycleView is absent or is not a RecyclerView.
 */
package com.zalsavio.client.ui.drawing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class DrawCourseFragment_ViewBinding implements Unbinder {
    public DrawCourseFragment target;

    @UiThread
    public DrawCourseFragment_ViewBinding(DrawCourseFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawCourseFragment target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
    }
}
