/*
 * Stand-in for the RvHelper library (com.dreamliner.rvhelper), which no registry here serves: the
 * listener its rows tell of a tap.
 */
package com.dreamliner.rvhelper.interfaces;

import android.view.View;

public interface ItemClickListener {

    /** position: the tapped row's adapter position. */
    void onItemClick(View view, int position);
}
