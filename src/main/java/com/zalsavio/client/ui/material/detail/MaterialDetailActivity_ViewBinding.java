/*
 * ButterKnife binding for MaterialDetailActivity. The constructor finds each required view in
 * source by id and assigns it to the activity's matching public field; findRequiredViewAsType
 * throws when a view is missing or has the wrong type. unbind nulls the target reference and every
 * bound field, which is why the activity's download callbacks check mAnimBtn for null.
 */
package com.zalsavio.client.ui.material.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.progressroundbutton.AnimDownloadProgressButton;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.zalsavio.client.R;
import com.zalsavio.client.widgets.picturetag.PictureTagLayout;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  public MaterialDetailActivity target;
  @UiThread
  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target, View source) {
    this.target = target;
    // The quoted field description is used in the error raised when the lookup fails.
    target.mPictureTag = Utils.findRequiredViewAsType(source, R.id.mPictureTag, "field 'mPictureTag'", PictureTagLayout.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.mView, "field 'mView'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.mShare, "field 'mShare'", ImageView.class);
    // The layout id is rl_title while the field is rlTitle; the id, not the field name, drives the
    // lookup.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", FrameLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mAnimBtn = Utils.findRequiredViewAsType(source, R.id.mAnimBtn, "field 'mAnimBtn'", AnimDownloadProgressButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling it, so a second unbind finds null and throws.
    MaterialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields bound here are cleared. titleView, downloadView and lookView are set in
    // createHeaderView and left untouched.
    target.mPictureTag = null;
    target.mView = null;
    target.mRecyclerView = null;
    target.mStickyNestedScrollLayout = null;
    target.mClose = null;
    target.mShare = null;
    target.rlTitle = null;
    target.mStatus = null;
    target.mAnimBtn = null;
  }
}
