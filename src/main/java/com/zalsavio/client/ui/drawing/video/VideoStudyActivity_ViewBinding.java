/*
 * Finds the views of a VideoStudyActivity inside a source view and assigns them to the activity's
 * fields, then clears those fields again. The constructor fills fourteen fields through Butter
 * Knife's Utils.findRequiredViewAsType, which throws if an id is absent or the view has another
 * type. unbind can succeed only once per instance, because it nulls the target and throws on any
 * later call.
 */
package com.zalsavio.client.ui.drawing.video;

import android.view.View;
import android.widget.FrameLayout;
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
import com.zalsavio.client.widgets.CustomSegmentTabLayout;

public class VideoStudyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null here marks the bindings as already cleared.
     */
    public VideoStudyActivity target;

    @UiThread
    public VideoStudyActivity_ViewBinding(VideoStudyActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the id is missing or
        // the view is not an ImageView.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", FrameLayout.class);
        // The view must be a CustomSegmentTabLayout or a subclass of it, not just any view with
        // this id.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CustomSegmentTabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.mMenu, "field 'mMenu'", ImageView.class);
        target.mUpload = Utils.findRequiredViewAsType(source, R.id.mUpload, "field 'mUpload'", TextView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable for the nulling below after the field itself
        // has been cleared.
        VideoStudyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before releasing the views makes a second unbind call fail at the
        // check above.
        this.target = null;

        // Nulling every view field lets the view hierarchy be freed even while the activity object
        // is still referenced.
        target.ivLeft = null;
        target.ivLeft2 = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headContainer = null;
        target.headAll = null;
        target.rlHead = null;
        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mMenu = null;
        target.mUpload = null;
        target.mNext = null;
        target.rlBottom = null;
    }
}
