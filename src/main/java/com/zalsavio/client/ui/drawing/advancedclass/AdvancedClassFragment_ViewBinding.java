/*
 * Connects AdvancedClassFragment to its layout. The constructor looks up mRecycleView in the given
 * root view and assigns it to the fragment; unbind clears that field and drops the fragment
 * reference.
 */
package com.zalsavio.client.ui.drawing.advancedclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class AdvancedClassFragment_ViewBinding implements Unbinder {
    public AdvancedClassFragment target;

    @UiThread
    public AdvancedClassFragment_ViewBinding(AdvancedClassFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvancedClassFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
    }
}
