/*
 * Binds views from a layout into fields of MyFragment and wires its click handling. The
 * constructor looks up each required id under source, casts it to the field's declared type and
 * stores it on the target. For each clickable view it also keeps its own reference and attaches a
 * debounced listener that forwards to target.onViewClicked. unbind must run once, after
 * construction: it clears the target's fields, then detaches the listeners and drops those
 * references. A second call throws, because target is already null.
 */
package com.zalsavio.client.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsavio.client.R;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * One instance serves one binding of one fragment. It holds the fragment and the fifteen clickable
 * views from the constructor until unbind releases them.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind, so a null value marks this binding
     * as already cleared.
     */
    public MyFragment target;

    /**
     * This and the fourteen fields below keep a second reference to each clickable view. unbind
     * nulls the matching target fields first and still needs these views to remove their click
     * listeners.
     */
    public View viewIvAvatar;

    public View viewUsername;

    public View viewEditNameIv;

    public View viewIvUserinfo;

    public View viewRlMyRecord;

    public View viewUserMsg;

    public View viewRlKnowCircle;

    public View viewUserWx;

    public View viewUserFeedback;

    public View viewWebClass;

    public View viewTvDubGroup;

    public View viewTvFanjuGroup;

    public View viewRlVip;

    public View viewRlMsg;

    public View viewRlCollect;

    /**
     * Runs on the UI thread. Every lookup here is required: Butter Knife's Utils throws
     * IllegalStateException, carrying the description string, if an id is absent under source or
     * the view is not of the requested class. So a layout missing any of these ids fails at bind
     * time rather than later.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // One local is reused for every clickable lookup, so each view must be stored in its view
        // field before the next lookup overwrites it.
        View view;
        // The description names both the field and the click method, so a missing-view error
        // points at both bindings that depend on this id.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        // castView is used on the already-found View instead of findRequiredViewAsType because the
        // untyped reference is also needed below for the listener.
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        viewIvAvatar = view;
        // Butter Knife's debouncing listener ignores further clicks until its re-enable post runs
        // on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All fifteen clickable views call the same method. The clicked view passed in is
                // the only thing that tells the sources apart.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onViewClicked'");
        target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
        viewUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_name_iv, "field 'editNameIv' and method 'onViewClicked'");
        target.editNameIv = Utils.castView(view, R.id.edit_name_iv, "field 'editNameIv'", ImageView.class);
        viewEditNameIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views use findRequiredViewAsType, which looks up and casts in one step. No
        // separate reference is kept because no listener is attached and none needs clearing in
        // unbind.
        target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_userinfo, "field 'ivUserinfo' and method 'onViewClicked'");
        target.ivUserinfo = Utils.castView(view, R.id.iv_userinfo, "field 'ivUserinfo'", ImageView.class);
        viewIvUserinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTodayMinCl = Utils.findRequiredViewAsType(source, R.id.tv_today_min_cl, "field 'tvTodayMinCl'", TextView.class);
        target.tvTodayMin = Utils.findRequiredViewAsType(source, R.id.tv_today_min, "field 'tvTodayMin'", TextView.class);
        target.tvTargetDayCl = Utils.findRequiredViewAsType(source, R.id.tv_target_day_cl, "field 'tvTargetDayCl'", TextView.class);
        target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_record, "field 'rlMyRecord' and method 'onViewClicked'");
        target.rlMyRecord = Utils.castView(view, R.id.rl_my_record, "field 'rlMyRecord'", RelativeLayout.class);
        viewRlMyRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The cast target is a class from a shadow layout library, so the layout must declare this
        // id with that class or the bind throws.
        target.rlTarget = Utils.findRequiredViewAsType(source, R.id.rl_target, "field 'rlTarget'", ShadowLinearLayout.class);
        // Like the other clickable views, this one is bound as an ImageView but still forwards its
        // clicks through the shared handler.
        view = Utils.findRequiredView(source, R.id.user_msg, "field 'userMsg' and method 'onViewClicked'");
        target.userMsg = Utils.castView(view, R.id.user_msg, "field 'userMsg'", ImageView.class);
        viewUserMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.userMsgNum = Utils.findRequiredViewAsType(source, R.id.user_msg_num, "field 'userMsgNum'", TextView.class);
        target.tvKnowCircle = Utils.findRequiredViewAsType(source, R.id.tv_know_circle, "field 'tvKnowCircle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_know_circle, "field 'rlKnowCircle' and method 'onViewClicked'");
        // The field is typed LinearLayout even though its name starts with rl. The cast follows
        // the class in the layout, not the name.
        target.rlKnowCircle = Utils.castView(view, R.id.rl_know_circle, "field 'rlKnowCircle'", LinearLayout.class);
        viewRlKnowCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_wx, "field 'userWx' and method 'onViewClicked'");
        target.userWx = Utils.castView(view, R.id.user_wx, "field 'userWx'", TextView.class);
        viewUserWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_feedback, "field 'userFeedback' and method 'onViewClicked'");
        target.userFeedback = Utils.castView(view, R.id.user_feedback, "field 'userFeedback'", TextView.class);
        viewUserFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.web_class, "field 'webClass' and method 'onViewClicked'");
        target.webClass = Utils.castView(view, R.id.web_class, "field 'webClass'", TextView.class);
        viewWebClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dub_group, "field 'tvDubGroup' and method 'onViewClicked'");
        target.tvDubGroup = Utils.castView(view, R.id.tv_dub_group, "field 'tvDubGroup'", TextView.class);
        viewTvDubGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fanju_group, "field 'tvFanjuGroup' and method 'onViewClicked'");
        target.tvFanjuGroup = Utils.castView(view, R.id.tv_fanju_group, "field 'tvFanjuGroup'", TextView.class);
        viewTvFanjuGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rlVip' and method 'onViewClicked'");
        // Also cast to LinearLayout, so changing this container's class in the layout requires
        // changing the field type in MyFragment too.
        target.rlVip = Utils.castView(view, R.id.rl_vip, "field 'rlVip'", LinearLayout.class);
        viewRlVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These eight views are read-only bindings with no click handling, so unbind only nulls
        // their fields.
        target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
        target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
        target.ivVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'ivVipLogo'", ImageView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
        // The message row is clickable, while its icon, label and count below it are bound only
        // for display.
        view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
        target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        viewRlMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        // This is the last binding. Any new view added to the layout needs a matching null
        // assignment in unbind, and a listener removal too if it is clickable.
        view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
        target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        viewRlCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Subclasses that override this must call super so the fields and listeners here are still
     * released.
     */
    @CallSuper
    @Override
    public void unbind() {
        MyFragment target = this.target;
        // Calling unbind twice, or after a failed constructor left target unset, throws
        // IllegalStateException rather than repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so even if a later step throws, a repeat call
        // still reports the bindings as cleared.
        this.target = null;

        // After this point, fragment code that reads any of these view fields sees null. Callers
        // must not touch the views between unbind and the next binding.
        target.ivAvatar = null;
        target.username = null;
        target.editNameIv = null;
        target.tvWorkNum = null;
        target.ivUserinfo = null;
        target.tvTodayMinCl = null;
        target.tvTodayMin = null;
        target.tvTargetDayCl = null;
        target.tvRecordNum = null;
        target.rlMyRecord = null;
        target.rlTarget = null;
        target.userMsg = null;
        target.userMsgNum = null;
        target.tvKnowCircle = null;
        target.rlKnowCircle = null;
        target.userWx = null;
        target.userFeedback = null;
        target.webClass = null;
        target.tvDubGroup = null;
        target.tvFanjuGroup = null;
        target.rlVip = null;
        target.ivAsk = null;
        target.tvAsk = null;
        target.ivMessage = null;
        target.tvMessage = null;
        target.tvMessageNum = null;
        target.ivVipLogo = null;
        target.tvVipTime = null;
        target.tvVipStatus = null;
        target.rlMsg = null;
        target.tvCollectNum = null;
        target.rlCollect = null;

        // Each listener is an anonymous object that captures target. Removing it stops the view,
        // and anything holding the view, from keeping the fragment reachable.
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewUsername.setOnClickListener(null);
        viewUsername = null;
        viewEditNameIv.setOnClickListener(null);
        viewEditNameIv = null;
        viewIvUserinfo.setOnClickListener(null);
        viewIvUserinfo = null;
        viewRlMyRecord.setOnClickListener(null);
        viewRlMyRecord = null;
        viewUserMsg.setOnClickListener(null);
        viewUserMsg = null;
        viewRlKnowCircle.setOnClickListener(null);
        viewRlKnowCircle = null;
        viewUserWx.setOnClickListener(null);
        viewUserWx = null;
        viewUserFeedback.setOnClickListener(null);
        viewUserFeedback = null;
        viewWebClass.setOnClickListener(null);
        viewWebClass = null;
        viewTvDubGroup.setOnClickListener(null);
        viewTvDubGroup = null;
        viewTvFanjuGroup.setOnClickListener(null);
        viewTvFanjuGroup = null;
        viewRlVip.setOnClickListener(null);
        viewRlVip = null;
        viewRlMsg.setOnClickListener(null);
        viewRlMsg = null;
        viewRlCollect.setOnClickListener(null);
        // When this line is reached, every clickable view has lost its listener and every
        // reference this binding held is null.
        viewRlCollect = null;
    }
}
