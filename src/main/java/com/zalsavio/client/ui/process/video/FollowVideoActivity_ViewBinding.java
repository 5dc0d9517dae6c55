/*
 * Connects FollowVideoActivity to its layout. The constructor writes the player and the two
 * navigation images into the activity's public fields, and unbind sets them back to null.
 */
package com.zalsavio.client.ui.process.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.zalsavio.client.R;

public class FollowVideoActivity_ViewBinding implements Unbinder {
    public FollowVideoActivity target;

    @UiThread
    public FollowVideoActivity_ViewBinding(FollowVideoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds a view of another type.
        target.mVideo = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'mVideo'", NormalGSYVideoPlayer.class);
        target.mLast = Utils.findRequiredViewAsType(source, R.id.mLast, "field 'mLast'", ImageView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FollowVideoActivity target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideo = null;
        target.mLast = null;
        target.mNext = null;
    }
}
