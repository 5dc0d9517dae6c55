/*
 * Finds the six views CutKeyActivity uses in its inflated layout by id, checks each has the
 * expected class and stores it in the activity's public field; unbind undoes this.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.SearchView;
import com.zalsavio.client.R;

public class CutKeyActivity_ViewBinding implements Unbinder {
    public CutKeyActivity target;


    @UiThread
    public CutKeyActivity_ViewBinding(CutKeyActivity target, View view) {
        this.target = target;

        // ButterKnife throws IllegalStateException if the id is missing or the view has another
        // class; the quoted text names the field in that message.
        target.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.mSearchView = Utils.findRequiredViewAsType(view, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.rbPs = Utils.findRequiredViewAsType(view, R.id.rb_ps, "field 'rbPs'", RadioButton.class);
        target.rbSai = Utils.findRequiredViewAsType(view, R.id.rb_sai, "field 'rbSai'", RadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(view, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws, so unbind works once per binding.
        CutKeyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding on to its views after unbinding.
        target.ivLeft = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.rbPs = null;
        target.rbSai = null;
        target.rgGroup = null;

    }
}
