/*
 * Copies the detail screen's title, left and right image views, list, status label and ask label
 * from an inflated view onto the activity's fields, and clears them again on unbind. The
 * constructor must run on the UI thread before the activity uses these fields, and the fields are
 * null after unbind.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class PictureStudyDetailActivity_ViewBinding implements Unbinder {
    public PictureStudyDetailActivity target;

    @UiThread
    public PictureStudyDetailActivity_ViewBinding(PictureStudyDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is missing from the
        // source view or the view has another type, so a layout lacking any of these six ids fails
        // here rather than at first use.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
        target.mAsk = Utils.findRequiredViewAsType(source, R.id.mAsk, "field 'mAsk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final PictureStudyDetailActivity target = this.target;
        // Only one unbind is allowed: target is cleared before the fields, so a second call
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.mRecyclerView = null;
        target.mStatus = null;
        target.mAsk = null;
    }
}
