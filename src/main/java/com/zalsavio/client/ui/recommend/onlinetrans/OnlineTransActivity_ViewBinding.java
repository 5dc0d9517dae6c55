/*
 * Connects the activity's view fields to the views with matching ids under the given root, and
 * sends taps on seven of them to the activity's onClick. Each clickable view is also kept in a
 * field of its own, because unbind must detach its listener after the activity's fields have been
 * cleared. unbind nulls every bound field, removes every listener and leaves the object unusable,
 * so a second call throws.
 */
package com.zalsavio.client.ui.recommend.onlinetrans;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsavio.client.R;

public class OnlineTransActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; its null value is how a second unbind is detected.
     */
    public OnlineTransActivity target;

    /**
     * Each of these holds one clickable view so unbind can remove its listener; they stay set
     * until then.
     */
    public View leftClickView;
    public View exchangeClickView;
    public View copyClickView;
    public View moreClickView;
    public View resultCopyClickView;
    public View submitClickView;
    public View playClickView;

    @UiThread
    public OnlineTransActivity_ViewBinding(OnlineTransActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn: it is found once, cast into the activity field,
        // stored, then given a listener.
        View view;
        // Throws if the id is absent from the root; the message names both the field and the click
        // method, so a missing id can be traced to where it is used.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        leftClickView = view;
        // A debouncing listener ignores a tap that arrives before the next frame after an accepted
        // one, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler serves every view, and onClick tells them apart by id.
                target.onClick(v);
            }
        });
        // Views without a click method are looked up and cast in one step, which also throws on a
        // wrong type.
        target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onClick'");
        target.ivExchange = Utils.castView(view, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
        exchangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvInputSign = Utils.findRequiredViewAsType(source, R.id.tv_input_sign, "field 'tvInputSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        copyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvResultSign = Utils.findRequiredViewAsType(source, R.id.tv_result_sign, "field 'tvResultSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_result_copy, "field 'tvResultCopy' and method 'onClick'");
        target.tvResultCopy = Utils.castView(view, R.id.tv_result_copy, "field 'tvResultCopy'", TextView.class);
        resultCopyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the view the activity writes translations into and copies results from.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvResultFy = Utils.findRequiredViewAsType(source, R.id.tv_result_fy, "field 'tvResultFy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Play is wired to onClick like the others, though the activity hides it during view
        // setup.
        view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onClick'");
        target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
        playClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineTransActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails without touching the
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so a failure partway through still leaves the object
        // counted as unbound.
        this.target = null;

        // Nulling the fields lets the activity's later null checks, such as the one in showResult,
        // see that the views are gone.
        target.ivLeft = null;
        target.ivLeft2 = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headContainer = null;
        target.headAll = null;
        target.tvLeft = null;
        target.ivExchange = null;
        target.tvRight = null;
        target.tvInputSign = null;
        target.tvCopy = null;
        target.etInput = null;
        target.tvResultSign = null;
        target.tvMore = null;
        target.tvResultCopy = null;
        target.tvResult = null;
        target.tvResultFy = null;
        target.tvSubmit = null;
        target.tvPlay = null;

        // Listeners are removed through the stored views, not through the activity fields, which
        // are already null at this point.
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        exchangeClickView.setOnClickListener(null);
        exchangeClickView = null;
        copyClickView.setOnClickListener(null);
        copyClickView = null;
        moreClickView.setOnClickListener(null);
        moreClickView = null;
        resultCopyClickView.setOnClickListener(null);
        resultCopyClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        playClickView.setOnClickListener(null);
        playClickView = null;
    }
}
