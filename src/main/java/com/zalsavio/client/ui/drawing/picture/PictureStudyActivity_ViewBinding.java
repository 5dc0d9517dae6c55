/*
 * Connects PictureStudyActivity's public view fields to the views in its layout, and clears them
 * again. The constructor looks up each view by id in the source view and casts it to the field's
 * type; ButterKnife's findRequiredViewAsType throws if a view is missing or has another type.
 * unbind drops the target and nulls every field, and a second call throws because the target is
 * already gone.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;
import com.zalsavio.client.widgets.CustomSlidingTabLayout;

public class PictureStudyActivity_ViewBinding implements Unbinder {
    public PictureStudyActivity target;

    @UiThread
    public PictureStudyActivity_ViewBinding(PictureStudyActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception message when the lookup fails.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.mLastTitle = Utils.findRequiredViewAsType(source, R.id.mLastTitle, "field 'mLastTitle'", TextView.class);
        target.mLastPost = Utils.findRequiredViewAsType(source, R.id.mLastPost, "field 'mLastPost'", TextView.class);
        // rl_Last is cast to LinearLayout, so the view with that id in the layout must be one.
        target.rlLast = Utils.findRequiredViewAsType(source, R.id.rl_Last, "field 'rlLast'", LinearLayout.class);
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mTableLayout, "field 'mTableLayout'", CustomSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureStudyActivity target = this.target;
        // Guards against unbinding twice; the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that any later call fails the check above.
        this.target = null;

        // Nulling the fields lets onResume's rlLast check detect that the views are gone.
        target.mTitle = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.mLastTitle = null;
        target.mLastPost = null;
        target.rlLast = null;
        target.mTableLayout = null;
        target.mViewPager = null;
    }
}
