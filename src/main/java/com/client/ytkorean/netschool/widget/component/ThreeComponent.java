/*
 * Builds the guide tip for the third guide step from the shared tip layout and guide_tip_three.
 */
package com.client.ytkorean.netschool.widget.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.widgets.guideview.Component;
import com.client.ytkorean.netschool.R;

/**
 * Points at the 1v1 tab of the net-school home.
 */
public class ThreeComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with no parent so the tip is returned unattached; the layout's root must be a
        // TextView or the cast throws.
        TextView tip = (TextView) inflater.inflate(R.layout.layout_guide_tip, null);
        tip.setText(R.string.guide_tip_three);
        return tip;
    }
}
