/*
 * Looks up each of MyCourseFragment's views by id and stores it in the fragment's matching field,
 * then on unbind clears every field so the fragment stops referencing the views. The constructor
 * must run against the inflated fragment layout before any field is read, and unbind may run only
 * once per binding. The target field is both the link to the fragment and the marker of whether
 * unbind already happened.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.netschool.R;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * Assigns MyCourseFragment's view fields from its layout and clears them again on unbind.
 */
public class MyCourseFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads it to refuse a second clear.
   */
  public MyCourseFragment target;

  @UiThread
  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the layout lacks the id, naming the quoted field in its
    // message, so a renamed or removed id fails here at bind time instead of later as a null
    // field.
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // The AsType lookups also cast the view to the given class and throw if the layout declares
    // another type, so each class argument must match both the XML element and the field's
    // declared type.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.bt_close = Utils.findRequiredViewAsType(source, R.id.bt_close, "field 'bt_close'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // Ids and field names differ in places (rl_container to rlContainer); the description string
    // names the field, the R.id names the layout entry.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", ShadowRelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    target.llContracts = Utils.findRequiredViewAsType(source, R.id.ll_contracts, "field 'llContracts'", RelativeLayout.class);
    target.btSetting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'btSetting'", LinearLayout.class);
    target.bt_sign = Utils.findRequiredViewAsType(source, R.id.bt_sign, "field 'bt_sign'", TextView.class);
    target.tv_not_signed = Utils.findRequiredViewAsType(source, R.id.tv_not_signed, "field 'tv_not_signed'", TextView.class);
    target.tv_my_course_learn_today = Utils.findRequiredViewAsType(source, R.id.tv_my_course_learn_today, "field 'tv_my_course_learn_today'", TextView.class);
    target.tv_my_course_study_days = Utils.findRequiredViewAsType(source, R.id.tv_my_course_study_days, "field 'tv_my_course_study_days'", TextView.class);
    target.tv_my_course_remaining_courses = Utils.findRequiredViewAsType(source, R.id.tv_my_course_remaining_courses, "field 'tv_my_course_remaining_courses'", TextView.class);
    target.bt_all_1v1 = Utils.findRequiredViewAsType(source, R.id.bt_all_1v1, "field 'bt_all_1v1'", TextView.class);
    target.rlMy1v1 = Utils.findRequiredViewAsType(source, R.id.rl_my_1v1, "field 'rlMy1v1'", RelativeLayout.class);
    target.btPre = Utils.findRequiredViewAsType(source, R.id.bt_pre, "field 'btPre'", TextView.class);
    target.rv_my_1v1 = Utils.findRequiredViewAsType(source, R.id.rv_my_1v1, "field 'rv_my_1v1'", RecyclerView.class);
    target.bt_all_classes = Utils.findRequiredViewAsType(source, R.id.bt_all_classes, "field 'bt_all_classes'", TextView.class);
    target.llMyClass = Utils.findRequiredViewAsType(source, R.id.ll_my_class, "field 'llMyClass'", LinearLayout.class);
    target.llCourseRecommendation = Utils.findRequiredViewAsType(source, R.id.ll_course_recommendation, "field 'llCourseRecommendation'", LinearLayout.class);
    target.rv_my_class = Utils.findRequiredViewAsType(source, R.id.rv_my_class, "field 'rv_my_class'", RecyclerView.class);
    target.btFeedback = Utils.findRequiredViewAsType(source, R.id.bt_feedback, "field 'btFeedback'", LinearLayout.class);
    // Bound as NestedRecyclerView, not plain RecyclerView like the other two lists, so the layout
    // must use that widget for rv_course_recommendation.
    target.rv_course_recommendation = Utils.findRequiredViewAsType(source, R.id.rv_course_recommendation, "field 'rv_course_recommendation'", NestedRecyclerView.class);
    target.btOrder = Utils.findRequiredViewAsType(source, R.id.bt_order, "field 'btOrder'", LinearLayout.class);
    target.btCourseCenter = Utils.findRequiredViewAsType(source, R.id.bt_course_center, "field 'btCourseCenter'", TextView.class);
    target.llImportantNotice = Utils.findRequiredViewAsType(source, R.id.ll_important_notice, "field 'llImportantNotice'", LinearLayout.class);
    target.llMy1v1 = Utils.findRequiredViewAsType(source, R.id.ll_my_1v1, "field 'llMy1v1'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // Like v_empty, bound as a plain View, so any widget type in the layout is accepted for this
    // id.
    target.mRedPoint = Utils.findRequiredView(source, R.id.mRedPoint, "field 'mRedPoint'");
  }

  /**
   * Subclass bindings that override unbind must call this one, so the fragment's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is nulled.
    MyCourseFragment target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the fragment while the fields are
    // reset.
    this.target = null;

    // Every field set in the constructor is reset here; a field added there must be nulled here
    // too, or the fragment keeps a view of a destroyed layout.
    target.v_empty = null;
    target.mPtrClassicFrameLayout = null;
    target.ll_top = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.bt_close = null;
    target.iv_bg = null;
    target.rlContainer = null;
    target.rlRoot = null;
    target.sv_root = null;
    target.llContracts = null;
    target.btSetting = null;
    target.bt_sign = null;
    target.tv_not_signed = null;
    target.tv_my_course_learn_today = null;
    target.tv_my_course_study_days = null;
    target.tv_my_course_remaining_courses = null;
    target.bt_all_1v1 = null;
    target.rlMy1v1 = null;
    target.btPre = null;
    target.rv_my_1v1 = null;
    target.bt_all_classes = null;
    target.llMyClass = null;
    target.llCourseRecommendation = null;
    target.rv_my_class = null;
    target.btFeedback = null;
    target.rv_course_recommendation = null;
    target.btOrder = null;
    target.btCourseCenter = null;
    target.llImportantNotice = null;
    target.llMy1v1 = null;
    target.ivIcon = null;
    target.mRedPoint = null;
  }
}
