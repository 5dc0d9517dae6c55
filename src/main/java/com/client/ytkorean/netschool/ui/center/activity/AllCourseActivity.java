/*
 * Shows the shared title layout with a fixed title, and declares the intent extra keys that
 * callers use to open it.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.client.ytkorean.netschool.R;

/**
 * All courses of a category (extras EXTRA_CATEGORY_ID, EXTRA_POSITION): opened from a recommendation's more.
 * Nothing in the app tells more of this screen than that it is opened: it shows its title.
 */
public class AllCourseActivity extends FragmentActivity {
    /**
     * The keys are public, so the opening side and this screen share the same strings.
     */
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_school_title);
        ((TextView) findViewById(R.id.tv_title)).setText("全部课程");
    }
}
