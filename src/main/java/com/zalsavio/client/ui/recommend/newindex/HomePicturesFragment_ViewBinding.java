/*
 * Connects the fragment's recycler view field to the view with that id under the given root, and
 * clears it on unbind; a second unbind throws.
 */
package com.zalsavio.client.ui.recommend.newindex;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class HomePicturesFragment_ViewBinding implements Unbinder {
    public HomePicturesFragment target;

    @UiThread
    public HomePicturesFragment_ViewBinding(HomePicturesFragment target, View source) {
        this.target = target;

        // Throws if the root has no such view or it is not a RecyclerView, rather than leaving the
        // field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePicturesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
