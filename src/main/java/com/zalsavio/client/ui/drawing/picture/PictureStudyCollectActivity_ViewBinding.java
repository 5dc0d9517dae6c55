/*
 * Connects PictureStudyCollectActivity's public view fields to the views in its layout, and clears
 * them again. The constructor finds each view by id in the source view and casts it to the field's
 * type; ButterKnife throws if a view is missing or has another type. unbind nulls the target
 * reference and every field, and throws if it is called twice.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class PictureStudyCollectActivity_ViewBinding implements Unbinder {
    public PictureStudyCollectActivity target;

    @UiThread
    public PictureStudyCollectActivity_ViewBinding(PictureStudyCollectActivity target, View source) {
        this.target = target;

        // Every id listed here must exist in the bound layout with a matching view type, or this
        // constructor throws.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        // This is the list that initList fills and pages.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureStudyCollectActivity target = this.target;
        // A repeat unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the activity's view fields can no longer be used until it is bound
        // again.
        target.ivLeft = null;
        target.ivLeft2 = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headContainer = null;
        target.headAll = null;
        target.mRecyclerView = null;
    }
}
