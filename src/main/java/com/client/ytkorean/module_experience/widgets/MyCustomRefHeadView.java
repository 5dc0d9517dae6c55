package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrUIHandler;

/**
 * The pull-to-refresh header: tells whether the list is refreshing, in the given colours.
 */
public class MyCustomRefHeadView extends TextView implements PtrUIHandler {

    public MyCustomRefHeadView(Context context) {
        this(context, Color.TRANSPARENT, Color.parseColor("#666666"));
    }

    public MyCustomRefHeadView(Context context, int backgroundColor, int textColor) {
        super(context);
        setBackgroundColor(backgroundColor);
        setTextColor(textColor);
        setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("下拉刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText("刷新完成");
    }
}
