/*
 * Connects DrawProcessFragment to its layout. The constructor looks up the list and the
 * pull-to-refresh frame by id and writes them into the fragment's public fields, and unbind clears
 * them.
 */
package com.zalsavio.client.ui.process.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DrawProcessFragment_ViewBinding implements Unbinder {
    public DrawProcessFragment target;

    @UiThread
    public DrawProcessFragment_ViewBinding(DrawProcessFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or holds a view of another type.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DrawProcessFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
