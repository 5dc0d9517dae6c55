/*
 * start builds an intent with the courseId and id extras and opens this screen from the given
 * activity. onCreate shows the shared title layout with a fixed title.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.client.ytkorean.netschool.R;

/**
 * A class course (extras courseId, id): opened from its row.
 * Nothing in the app tells more of this screen than that it is opened: it shows its title.
 */
public class ClassesCourseActivity extends FragmentActivity {
    public static void start(Activity activity, int courseId, int id) {
        // The keys are plain strings, not constants, so any reader must spell courseId and id the
        // same way.
        activity.startActivity(new Intent(activity, ClassesCourseActivity.class).putExtra("courseId", courseId).putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_school_title);
        ((TextView) findViewById(R.id.tv_title)).setText("班课详情");
    }
}
