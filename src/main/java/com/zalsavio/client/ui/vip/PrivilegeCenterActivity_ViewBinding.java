/*
 * Connects PrivilegeCenterActivity's view fields to the views under source and sends clicks on
 * three of them to the activity's onClick. The constructor looks each id up with Utils, which
 * fails with the given description when a required view is missing or has the wrong type. The
 * clickable views are also kept here so that unbind can detach their listeners. unbind nulls every
 * field it set and works only once; a second call throws.
 */
package com.zalsavio.client.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsavio.client.R;

/**
 * Binds PrivilegeCenterActivity's views and routes the clicks of iv_left, tv_vip_open and
 * rl_commit to its onClick. unbind clears them again.
 */
public class PrivilegeCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, where it also marks that the bindings are already cleared.
     */
    public PrivilegeCenterActivity target;

    /**
     * Held only so that unbind can remove the click listener.
     */
    public View viewRlCommit;

    public View viewTvVipOpen;

    public View viewIvLeft;

    @UiThread
    public PrivilegeCenterActivity_ViewBinding(final PrivilegeCenterActivity target, View source) {
        this.target = target;

        View view;
        // One debouncing listener is shared by all three views, so rapid repeated taps reach
        // onClick once.
        DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onClick receives the clicked view and has to tell the three ids apart itself.
                target.onClick(clicked);
            }
        };
        // The plain View is looked up first and then cast, because the uncast view is also needed
        // for the click listener and for unbind.
        view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onClick'");
        target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
        viewRlCommit = view;
        view.setOnClickListener(onClick);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", RecyclerView.class);
        target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_open, "field 'tvVipOpen' and method 'onClick'");
        target.tvVipOpen = Utils.castView(view, R.id.tv_vip_open, "field 'tvVipOpen'", TextView.class);
        viewTvVipOpen = view;
        view.setOnClickListener(onClick);
        target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.iv_card1, "field 'ivCard1'", ImageView.class);
        target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
        target.tvVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tvVipContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(onClick);
        // Only looked up, with no cast, so any view type is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivilegeCenterActivity target = this.target;
        // Guards against a second unbind, which would otherwise null already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call hits the guard above.
        this.target = null;

        target.rlCommit = null;
        target.mRecyclerView = null;
        target.mBanner = null;
        target.ivVipIcon = null;
        target.tvVipTime = null;
        target.tvVipOpen = null;
        target.ivCard1 = null;
        target.ivCard2 = null;
        target.ivHead = null;
        target.tvVipDesc = null;
        target.tvVipContent = null;
        target.ivLeft = null;
        target.view = null;

        // Removing the listeners stops the views from holding the shared listener, which refers to
        // the activity.
        viewRlCommit.setOnClickListener(null);
        viewRlCommit = null;
        viewTvVipOpen.setOnClickListener(null);
        viewTvVipOpen = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
