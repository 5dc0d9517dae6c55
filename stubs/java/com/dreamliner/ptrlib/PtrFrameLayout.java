/*
 * Stand-in for dreamliner ptrlib's PtrFrameLayout (com.dreamliner:ptrlib, not served): a layout
 * around one content view with a header above it. Pulling the content down past the header's
 * height (when the handler allows) or autoRefresh() starts a refresh: the header shows it and the
 * handler's onRefreshBegin runs; refreshComplete() ends it. Only the members the app calls.
 */
package com.dreamliner.ptrlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends LinearLayout {
    private View mHeaderView;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private boolean mRefreshing;
    private float mDownY = -1;
    private float mRatioOfHeaderHeightToRefresh = 1f;
    private boolean mPullToRefresh = true;
    private boolean mKeepHeaderWhenRefresh = true;
    private int mDurationToClose = 200;
    private int mDurationToCloseHeader = 1000;
    private Object mLastUpdateTimeRelateObject;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        mUIHandlers.add(handler);
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void autoRefresh() {
        if (mRefreshing || mPtrHandler == null) {
            return;
        }
        mRefreshing = true;
        if (mHeaderView != null && mKeepHeaderWhenRefresh) {
            mHeaderView.setVisibility(VISIBLE);
        }
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshPrepare(this);
            handler.onUIRefreshBegin(this);
        }
        mPtrHandler.onRefreshBegin(this);
    }

    public void refreshComplete() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIReset(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY >= 0
                && event.getY() - mDownY > pullDistance() && mPtrHandler != null
                && mPtrHandler.checkCanDoRefresh(this, content(), mHeaderView)) {
            mDownY = -1;
            autoRefresh();
            return true;
        }
        return false;
    }

    /**
     * How far the content must be pulled: 60dp, the header's height here, times the ratio.
     */
    private float pullDistance() {
        return 60 * getResources().getDisplayMetrics().density * mRatioOfHeaderHeightToRefresh;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    /**
     * true: the refresh starts as soon as the pull is far enough; false: when it is let go. This
     * layout sees only the pull, so it starts the refresh there either way; kept as set.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    /**
     * Whether the header stays shown while refreshing.
     */
    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    /**
     * The durations of the close animations, which this layout does not animate; kept as set.
     */
    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    /**
     * The object whose last refresh time the header would show; kept as set.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        mLastUpdateTimeRelateObject = object;
    }
}
