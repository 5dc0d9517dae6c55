/*
 * A text-only header that rewrites one label as the library's PtrUIHandler callbacks arrive. It
 * shows 下拉刷新 while idle or while a pull is short, 释放刷新 once a pull passes the refresh offset, then
 * 正在刷新... and finally 刷新完成.
 */
package com.zalsavio.client.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The pull-to-refresh header of the message list: it tells the user what a pull does now.
 */
public class MyCustomHeader extends FrameLayout implements PtrUIHandler {
    private final TextView textView;

    /**
     * There is only a Context constructor, so the header is built in code rather than inflated
     * from XML.
     */
    public MyCustomHeader(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels for the current screen, used above and below the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Reset and prepare both restore the idle text, so the 刷新完成 of a finished refresh does not
        // linger into the next pull.
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        textView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        textView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Changes the label only during a finger pull in the prepare state. After release, the
        // begin and complete callbacks set the text, so movement then leaves it alone. The label
        // flips each time the pull crosses the refresh offset, in either direction.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            textView.setText(indicator.isOverOffsetToRefresh() ? "释放刷新" : "下拉刷新");
        }
    }
}
