/*
 * Finds four views of CutKeyDetailActivity by id, checks their classes and stores them in its
 * fields; unbind clears them. webView and videoPlayer are not set here, since they come from the
 * header view built in createHeadView.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class CutKeyDetailActivity_ViewBinding implements Unbinder {
    public CutKeyDetailActivity target;


    @UiThread
    public CutKeyDetailActivity_ViewBinding(CutKeyDetailActivity target, View view) {
        this.target = target;

        // ButterKnife throws IllegalStateException if an id is missing or its view has another
        // class; the quoted text names the field.
        target.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mHeadView = Utils.findRequiredViewAsType(view, R.id.mHeadView, "field 'mHeadView'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call, since the first one clears target.
        CutKeyDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLeft = null;
        target.mTitle = null;
        target.mHeadView = null;
        target.mRecyclerView = null;
    }
}
