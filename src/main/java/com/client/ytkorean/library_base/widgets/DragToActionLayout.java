/*
 * Lets a horizontal list or pager be pulled past its end to trigger an action.
 * onInterceptTouchEvent watches each gesture and takes it over only when the finger moves left
 * beyond the touch slop while the child can no longer scroll toward its end. onTouchEvent then
 * shifts the child by the clamped drag and reports progress. On release it runs the action if the
 * drag reached dragLimit, then animates the child back. downX and drag are shared by both
 * handlers.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Holds a horizontally scrolling list or pager. Dragged on past its end, the content follows the
 * finger (up to maxDrag); let go beyond dragLimit, the listener's action runs, and the
 * content slides back.
 */
public class DragToActionLayout extends FrameLayout {

    public interface OnDragListener {
        void onDragAction();

        void onDragging(float progress, float dragLimit, float maxDrag);
    }

    /**
     * Both distances are fixed at construction from the screen density as 60 dp and 100 dp, so at
     * density 2 they are 120 and 200 pixels.
     */
    private final float dragLimit;
    private final float maxDrag;
    private final int touchSlop;
    private OnDragListener listener;
    private float downX;
    private float drag;

    public DragToActionLayout(Context context) {
        this(context, null);
    }

    public DragToActionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dragLimit = 60 * density;
        maxDrag = 100 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragListener(OnDragListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // Only a leftward move larger than the slop, with a child that cannot scroll
                // further toward its end, starts the drag. Rightward moves, or a child that can
                // still scroll, leave the gesture to the child.
                if (downX - ev.getX() > touchSlop && content != null && !content.canScrollHorizontally(1)) {
                    // Restarting from the current x makes the drag begin at 0 instead of jumping
                    // by the slop already travelled.
                    downX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            // Reached when no child took the down event; returning true keeps the rest of the
            // gesture here.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only leftward travel counts, clamped to 0..maxDrag. For example, at density 2 a
                // 150-pixel pull gives drag 150 and progress 150 / 120 = 1.25, which is past
                // dragLimit.
                drag = Math.max(0, Math.min(maxDrag, downX - event.getX()));
                if (content != null) {
                    content.setTranslationX(-drag);
                }
                if (listener != null) {
                    listener.onDragging(drag / dragLimit, dragLimit, maxDrag);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both end the drag; the action runs only when the last drag reached
                // dragLimit.
                if (drag >= dragLimit && listener != null) {
                    listener.onDragAction();
                }
                drag = 0;
                if (content != null) {
                    content.animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
