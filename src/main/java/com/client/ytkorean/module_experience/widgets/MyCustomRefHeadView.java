/*
 * A pull-to-refresh header made of a spinner and a text line, driven by the pull-to-refresh frame
 * through its PtrUIHandler callbacks. Reset and prepare show the pull prompt with the spinner
 * hidden. Begin shows the spinner and the refreshing text, and complete hides the spinner and
 * shows the done text. onUIPositionChange switches the prompt while the user pulls.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.client.ytkorean.library_base.utils.DensityUtil;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrUIHandler;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The pull-to-refresh header of the lists: a line of text that follows the pull (pull, release,
 * refreshing, done), with a spinner while refreshing.
 */
public class MyCustomRefHeadView extends LinearLayout implements PtrUIHandler {
    private final ProgressBar progress;
    private final TextView title;

    public MyCustomRefHeadView(Context context) {
        // Uses a transparent background and grey text when no colours are given.
        this(context, Color.TRANSPARENT, Color.parseColor("#666666"));
    }

    /** bgColor: the header's background; textColor: its text's colour. */
    public MyCustomRefHeadView(Context context, int bgColor, int textColor) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(bgColor);
        // These sizes are in dp, converted with DensityUtil; the text size below uses the TextView
        // default of scaled pixels.
        setMinimumHeight(DensityUtil.dip2px(context, 56));
        progress = new ProgressBar(context);
        int size = DensityUtil.dip2px(context, 20);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = DensityUtil.dip2px(context, 8);
        addView(progress, lp);
        title = new TextView(context);
        title.setTextColor(textColor);
        title.setTextSize(13);
        addView(title);
        // Sets the starting text; the frame argument is unused, so passing null is fine.
        onUIReset(null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progress.setVisibility(View.GONE);
        title.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progress.setVisibility(View.GONE);
        title.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progress.setVisibility(View.VISIBLE);
        title.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progress.setVisibility(View.GONE);
        title.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Only a pull still under the finger, and not yet refreshing, changes the prompt: the
        // release text past the refresh offset, the pull text below it.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            title.setText(indicator.isOverOffsetToRefresh() ? "释放立即刷新" : "下拉刷新");
        }
    }
}
