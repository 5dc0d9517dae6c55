/*
 * Finds the three views CutKeySearchActivity uses by id, checks each class and stores it in the
 * activity's fields; unbind clears them.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.SearchView;
import com.zalsavio.client.R;

public class CutKeySearchActivity_ViewBinding implements Unbinder {
    public CutKeySearchActivity target;


    @UiThread
    public CutKeySearchActivity_ViewBinding(CutKeySearchActivity target, View view) {
        this.target = target;

        // A missing id or wrong view class makes ButterKnife throw IllegalStateException naming
        // the quoted field.
        target.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.mSearchView = Utils.findRequiredViewAsType(view, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Works once: a second call finds target null and throws.
        CutKeySearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Afterwards the activity keeps no references to these views.
        target.ivLeft = null;
        target.mSearchView = null;
        target.mRecyclerView = null;

    }
}
