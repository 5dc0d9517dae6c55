/*
 * Shows the overlay that a GuideBuilder describes. show measures the target's bounds relative to
 * the window's decor view and builds a MaskView that dims everything except those bounds. It
 * places each component just below them and adds the mask over the whole decor. A tap anywhere on
 * the mask calls dismiss, which removes it. The builder's listener hears both steps, and the
 * builder's fields are read at show time.
 */
package com.client.ytkorean.library_base.widgets.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide on the screen: shown over the whole window until it is tapped.
 */
public class Guide {
    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        RectF target = new RectF();
        // Without a target, the lit area stays an empty rectangle at the top-left, so nothing is
        // cleared and components start at the corner.
        if (builder.targetView != null) {
            int[] at = new int[2];
            int[] decorAt = new int[2];
            builder.targetView.getLocationInWindow(at);
            decor.getLocationInWindow(decorAt);
            int padding = builder.highTargetPadding;
            // Window coordinates minus the decor's own offset, widened by the padding on every
            // side. For example, an 80×40 view at (100, 400), with the decor at (0, 0) and padding
            // 10, gives (90, 390, 190, 450). The target must already be laid out, or its width and
            // height are 0.
            target.set(at[0] - decorAt[0] - padding, at[1] - decorAt[1] - padding,
                    at[0] - decorAt[0] + builder.targetView.getWidth() + padding,
                    at[1] - decorAt[1] + builder.targetView.getHeight() + padding);
        }
        mask = new MaskView(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) target.left;
            params.topMargin = (int) target.bottom;
            // Every component gets the same margins, so several components overlap at the lit
            // area's bottom-left corner.
            mask.addView(component.getView(inflater), params);
        }
        mask.setOnClickListener(v -> dismiss());
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        // Repeated calls do nothing once the mask has been removed.
        if (mask == null || mask.getParent() == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    /** The dimmed layer with the target left clear. */
    private class MaskView extends FrameLayout {
        private final RectF target;
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            // FrameLayout skips onDraw by default; this turns drawing on.
            setWillNotDraw(false);
            // A software layer gives the mask its own bitmap, so the CLEAR paint erases only the
            // mask's dimming and the screen underneath shows through.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            dim.setColor(Color.argb(builder.alpha, 0, 0, 0));
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            if (builder.highTargetGraphStyle == 1) {
                // The radius is half the larger side; for example, 50 for the 100×60 area above.
                canvas.drawCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2, clear);
            } else {
                canvas.drawRoundRect(target, builder.highTargetCorner, builder.highTargetCorner, clear);
            }
        }
    }
}
