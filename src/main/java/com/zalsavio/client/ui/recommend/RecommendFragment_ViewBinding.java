/*
 * Connects RecommendFragment's view fields to the views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each view by id and fails at once, quoting the
 * field name, if a required view is missing or has the wrong type. It keeps the clickable views so
 * their listeners can be removed later. unbind nulls the fragment's fields and detaches those
 * listeners, and it can run only once per binding.
 */
package com.zalsavio.client.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.client.R;
import com.zalsavio.client.widgets.CustomSlidingTabLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  public RecommendFragment target;

  public View llMessageView;
  public View tvOnlineView;
  public View tvQuickSearchView;
  public View tvBrushView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment fragment, View source) {
    target = fragment;

    fragment.vp_recommend_content = Utils.findRequiredViewAsType(source, R.id.vp_recommend_content, "field 'vp_recommend_content'", ViewPager.class);
    fragment.tvMessage = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    fragment.userMsg = Utils.findRequiredViewAsType(source, R.id.user_msg, "field 'userMsg'", ImageView.class);
    View view;
    // Lookup and cast are separate steps here because the same view also gets a click listener.
    // The description names both the field and the method so an error message points at either.
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    fragment.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", RelativeLayout.class);
    llMessageView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before calling onViewClicked, so a
    // quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClicked'");
    fragment.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    tvOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_search, "field 'tvQuickSearch' and method 'onViewClicked'");
    fragment.tvQuickSearch = Utils.castView(view, R.id.tv_quick_search, "field 'tvQuickSearch'", TextView.class);
    tvQuickSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brush, "field 'tvBrush' and method 'onViewClicked'");
    fragment.tvBrush = Utils.castView(view, R.id.tv_brush, "field 'tvBrush'", TextView.class);
    tvBrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mTableLayout, "field 'mTableLayout'", CustomSlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_recommend_content = null;
    target.tvMessage = null;
    target.userMsg = null;
    target.llMessage = null;
    target.tvStudy = null;
    target.tvOnline = null;
    target.tvQuickSearch = null;
    target.tvBrush = null;
    target.mTableLayout = null;


    // The listeners capture the fragment, so clearing them stops these views from keeping it
    // reachable.
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    tvOnlineView.setOnClickListener(null);
    tvOnlineView = null;
    tvQuickSearchView.setOnClickListener(null);
    tvQuickSearchView = null;
    tvBrushView.setOnClickListener(null);
    tvBrushView = null;
  }
}
