/*
 * Builds its content in code when first created: an optional grey title row, a ListView of the
 * names, and a cancel row below an 8 dp gap, all in a light grey column. The window is made
 * transparent, pinned to the bottom at full width, and a touch outside cancels it. A tap on a list
 * item goes to onItemClick, which calls the listener and then dismisses. The cancel row dismisses
 * without calling the listener.
 */
package com.zalsavio.client.widgets.selectDiglog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.client.ytkorean.library_base.utils.DensityUtil;

import java.util.List;

/**
 * A list of choices that slides up from the bottom, with an optional title above it and a
 * cancel row below. Picking a choice tells the listener and closes the dialog.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final Activity activity;
    private final SelectDialogListener listener;
    /**
     * Passed to the ArrayAdapter when the dialog is first created, and shown in list order.
     */
    private final List<String> names;
    private final String title;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        this(activity, theme, listener, names, null);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, String title) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // A null or empty title adds no row, and null is what the shorter constructor passes.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title, 13, Color.parseColor("#888888"));
            titleView.setBackgroundColor(Color.WHITE);
            root.addView(titleView);
        }
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        // Resource id 0 is never inflated because getView is overridden to build each row itself.
        // convertView is not reused, so every row is a new TextView.
        list.setAdapter(new ArrayAdapter<String>(activity, 0, names) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                return row(getItem(position), 16, Color.parseColor("#222222"));
            }
        });
        list.setOnItemClickListener(this);
        root.addView(list);
        // The row has a fixed cancel label and only dismisses, so the listener never hears of it.
        TextView cancel = row("取消", 16, Color.parseColor("#222222"));
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // dip2px turns 8 dp into pixels. The gap shows the grey root background between the list
        // and the cancel row.
        lp.topMargin = DensityUtil.dip2px(activity, 8);
        root.addView(cancel, lp);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout's own colours show. Bottom gravity with
            // full width makes the dialog span the foot of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is optional. The dialog dismisses either way, always after the callback.
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
        dismiss();
    }

    private TextView row(String text, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        // A 50 dp minimum gives every row the same tap height whatever its text size.
        view.setMinHeight(DensityUtil.dip2px(activity, 50));
        return view;
    }
}
