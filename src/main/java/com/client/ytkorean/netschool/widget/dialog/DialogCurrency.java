/*
 * Builds a dialog whose content comes from a Builder filled before build(). onCreate, which runs
 * when the dialog is first shown, reads the Builder once to fill the texts, pick one- or
 * two-button mode and wire the buttons. The public setters change views directly, so they work
 * only after that first show, once the content view exists. Whether onBtClickListener was set is
 * the only switch between the modes.
 */
package com.client.ytkorean.netschool.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.netschool.R;

/**
 * The net school's common dialog. With one button: a title, two tips and the button; with two
 * (an OnBtClickListener): a content text with confirm and cancel. Any button closes it first.
 */
public class DialogCurrency extends Dialog {
    /**
     * The Builder itself is kept, so fields changed on it after build() but before the first show
     * still take effect.
     */
    private final Builder builder;

    public interface OnOneBtClickListener {
        void onClick(View view);
    }

    public interface OnBtClickListener {
        void onConfirmClick(View view);

        void onCancelClick(View view);
    }

    private DialogCurrency(Builder builder) {
        super(builder.activity);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_currency);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Example: a Builder with only setOnOneBtClickListener leaves onBtClickListener null, so
        // bt_one shows and ll_two_buttons is gone.
        boolean twoButtons = builder.onBtClickListener != null;
        text(R.id.tv_title, builder.title);
        text(R.id.tv_first_tip, builder.firstTip);
        text(R.id.tv_second_tip, builder.secondTip);
        text(R.id.bt_one, builder.buttonText);
        // Zero, the field's default, keeps the layout's own background.
        if (builder.backgroundResource != 0) {
            findViewById(R.id.ll_content).setBackgroundResource(builder.backgroundResource);
        }
        findViewById(R.id.bt_one).setVisibility(twoButtons ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_two_buttons).setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_one).setOnClickListener(v -> {
            // Dismissing before the callback means a listener that opens another dialog or screen
            // does so with this one already closed.
            dismiss();
            if (builder.onOneBtClickListener != null) {
                builder.onOneBtClickListener.onClick(v);
            }
        });
        // Called without a null check, unlike bt_one's listener; onBtClickListener is non-null
        // exactly when ll_two_buttons is shown.
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            dismiss();
            builder.onBtClickListener.onConfirmClick(v);
        });
        findViewById(R.id.bt_cancel).setOnClickListener(v -> {
            dismiss();
            builder.onBtClickListener.onCancelClick(v);
        });
    }

    /**
     * Null or empty text hides the view, so Builder fields left unset leave no blank rows.
     */
    private void text(int id, String value) {
        TextView view = findViewById(id);
        view.setText(value);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * Like the setters below, findViewById finds nothing before the first show, so calling these
     * early throws.
     */
    public void setCloseVisibility(int visibility) {
        findViewById(R.id.iv_close).setVisibility(visibility);
    }

    /**
     * tv_content is not filled in onCreate; only this method sets its text and visibility.
     */
    public void setContent(String content) {
        text(R.id.tv_content, content);
    }

    public void setContentBackground(int resId) {
        findViewById(R.id.ll_content).setBackgroundResource(resId);
    }

    public void setCancelVisibility(int visibility) {
        findViewById(R.id.bt_cancel).setVisibility(visibility);
    }

    /**
     * Collects the settings; every field left unset stays null or zero and is then hidden or
     * ignored by onCreate.
     */
    public static class Builder {
        private final Activity activity;
        private String title;
        private String firstTip;
        private String secondTip;
        private String buttonText;
        private int backgroundResource;
        private OnOneBtClickListener onOneBtClickListener;
        private OnBtClickListener onBtClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFirstTip(String firstTip) {
            this.firstTip = firstTip;
            return this;
        }

        public Builder setSecondTip(String secondTip) {
            this.secondTip = secondTip;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setBackgroundResource(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }

        public Builder setOnOneBtClickListener(OnOneBtClickListener listener) {
            this.onOneBtClickListener = listener;
            return this;
        }

        public Builder setOnBtClickListener(OnBtClickListener listener) {
            this.onBtClickListener = listener;
            return this;
        }

        public DialogCurrency build() {
            return new DialogCurrency(this);
        }
    }
}
