/*
 * One hint view of a guide, built with the activity's inflater each time the guide is shown.
 */
package com.client.ytkorean.library_base.widgets.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * What a guide shows next to its highlighted view.
 */
public interface Component {
    View getView(LayoutInflater inflater);
}
