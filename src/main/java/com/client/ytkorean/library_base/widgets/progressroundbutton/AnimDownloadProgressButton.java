/*
 * Draws a rounded download bar behind the TextView's text. setState picks the mode, and
 * setProgress keeps a 0–100 value that onDraw turns into the width of the filled part.
 * setProgressText writes the label with the percentage and moves the bar in one call. currentText
 * keeps the label set through setCurrentText, which the progress text does not overwrite.
 */
package com.client.ytkorean.library_base.widgets.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A download button. In the normal state (0) it shows its current text on a full bar; while
 * downloading (1) the bar fills with the progress and shows the progress text, e.g. "下载中 40%".
 */
public class AnimDownloadProgressButton extends TextView {
    public static final int NORMAL = 0;
    public static final int DOWNLOADING = 1;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int state = NORMAL;
    private float progress;
    private CharSequence currentText = "";

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#333333"));
        backgroundPaint.setColor(Color.parseColor("#ffe27a"));
        progressPaint.setColor(Color.parseColor("#fec500"));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped, so 120 draws a full bar and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Shows the text followed by the progress in percent.
     */
    public void setProgressText(String text, float progress) {
        // Values outside 0–100 are ignored entirely, so neither the text nor the bar changes. The
        // cast truncates, so 39.9 shows as 39.
        if (progress >= 0 && progress <= 100) {
            setText(text + " " + (int) progress + "%");
            setProgress(progress);
        }
    }

    public CharSequence getCurrentText() {
        return currentText;
    }

    public void setCurrentText(CharSequence text) {
        this.currentText = text;
        setText(text);
    }

    /**
     * The size is in pixels.
     */
    @Override
    public void setTextSize(float size) {
        // The one-argument call therefore takes pixels rather than the TextView default of scaled
        // pixels.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the radius gives the bar round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        // Any state other than DOWNLOADING draws the full bar in the progress colour.
        canvas.drawRoundRect(rect, radius, radius, state == DOWNLOADING ? backgroundPaint : progressPaint);
        if (state == DOWNLOADING) {
            // The fill width scales with progress; for example, 40 on a 200-pixel button fills 80
            // pixels.
            rect.set(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        // Called last so the text is drawn over the bar.
        super.onDraw(canvas);
    }
}
