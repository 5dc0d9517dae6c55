/*
 * Builds its layout in code: a vertical, centred column with a message above a horizontal progress
 * bar. setMessage and setProgress update the two views.
 */
package com.client.ytkorean.library_base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a message and a download's progress in percent.
 */
public class DownloadProgressDialog extends Dialog {
    private final TextView messageView;
    private final ProgressBar progressBar;

    public DownloadProgressDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 20 dp converted to px by the screen density, e.g. 60 px at density 3.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        content.addView(messageView);
        // The horizontal style gives a bar that shows a set amount. A max of 100 makes the
        // progress a percentage, and ProgressBar keeps values within 0 to 100.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        content.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }
}
