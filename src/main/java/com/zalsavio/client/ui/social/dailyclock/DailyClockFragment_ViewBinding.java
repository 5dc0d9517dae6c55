/*
 * Ties a DailyClockFragment to its inflated layout: the constructor finds the RecyclerView, the
 * refresh frame and the check-in image by id and stores them in the fragment's public fields, and
 * unbind detaches the fragment again.
 */
package com.zalsavio.client.ui.social.dailyclock;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.zalsavio.client.R;

/**
 * Binds the fragment's three views by id. unbind sets them back to null, so code posted to run
 * later must null-check them, as lazyLoad does.
 */
public class DailyClockFragment_ViewBinding implements Unbinder {
    public DailyClockFragment target;

    @UiThread
    public DailyClockFragment_ViewBinding(DailyClockFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or its view has another type, so the
        // layout must hold all three views.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source,R.id.mPtrFrame,"field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source,R.id.mImageView,"field 'mImageView'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyClockFragment target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecycleView = null;
        target.mPtrFrame = null;
        target.mImageView = null;
    }

}
