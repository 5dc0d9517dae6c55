/*
 * Shows the shared title layout with this tab's title. It also offers refreshContractsState for
 * the host to call when the contract state changes.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.client.ytkorean.netschool.R;

/**
 * 课程中心, the third tab of the net-school home.
 * Nothing in the app tells more of this page than that it is shown: it shows its title.
 */
public class NewCourseCenterFragment extends Fragment {

    /**
     * Takes no arguments; each call builds a new page.
     */
    public static NewCourseCenterFragment newInstance() {
        return new NewCourseCenterFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the FragmentManager adds the returned view to the container.
        View root = inflater.inflate(R.layout.activity_net_school_title, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText("课程中心");
        return root;
    }

    /**
     * The contract state changed; this page shows nothing of it.
     */
    public void refreshContractsState() {
    }
}
