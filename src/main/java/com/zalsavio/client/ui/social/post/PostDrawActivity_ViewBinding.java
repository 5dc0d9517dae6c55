/*
 * Wires PostDrawActivity's view fields. The constructor looks up six views in source by id and
 * assigns them to the activity's matching public fields; findRequiredViewAsType fails when a view
 * is missing or has another type, naming the field from its description string. unbind nulls those
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.zalsavio.client.ui.social.post;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class PostDrawActivity_ViewBinding implements Unbinder {
  public PostDrawActivity target;

  @UiThread
  public PostDrawActivity_ViewBinding(PostDrawActivity target, View source) {
    this.target = target;
    
    target.tvColse = Utils.findRequiredViewAsType(source, R.id.tv_colse, "field 'tvColse'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.mPicture, "field 'mPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tvColse = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etInput = null;
    target.tvInputNum = null;
    target.mPicture = null;
  }
}
