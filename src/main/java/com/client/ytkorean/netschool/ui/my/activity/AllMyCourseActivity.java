/*
 * Uses the shared title layout and fills in its title text; it reads no extras and makes no
 * request.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.client.ytkorean.netschool.R;

/**
 * All class courses: opened from the count above the classes.
 * Nothing in the app tells more of this screen than that it is opened: it shows its title.
 */
public class AllMyCourseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: before it, findViewById finds no tv_title, and the next line would
        // throw.
        setContentView(R.layout.activity_net_school_title);
        ((TextView) findViewById(R.id.tv_title)).setText("全部班课");
    }
}
