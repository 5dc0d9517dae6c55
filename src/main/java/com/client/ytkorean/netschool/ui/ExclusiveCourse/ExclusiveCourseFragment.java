/*
 * Shows the shared title layout with this tab's title; newInstance takes no arguments and returns
 * a fresh page each time.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.client.ytkorean.netschool.R;

/**
 * 专享课程, the second tab of the net-school home.
 * Nothing in the app tells more of this page than that it is shown: it shows its title.
 */
public class ExclusiveCourseFragment extends Fragment {

    public static ExclusiveCourseFragment newInstance() {
        return new ExclusiveCourseFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.activity_net_school_title, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText("专享课程");
        return root;
    }
}
