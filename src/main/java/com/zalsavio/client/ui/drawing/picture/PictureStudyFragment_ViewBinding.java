/*
 * Finds the fragment's list and pull-to-refresh frame in its inflated view and assigns them, then
 * sets both to null on unbind, which is why the fragment's delayed refresh checks the frame for
 * null.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.zalsavio.client.R;

public class PictureStudyFragment_ViewBinding implements Unbinder {
    public PictureStudyFragment target;

    @UiThread
    public PictureStudyFragment_ViewBinding(PictureStudyFragment target, View source) {
        this.target = target;

        // Both views are required; a missing id or a view of the wrong type throws here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final PictureStudyFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrFrame = null;
    }
}
