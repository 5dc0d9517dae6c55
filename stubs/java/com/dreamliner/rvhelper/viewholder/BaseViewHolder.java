/*
 * Stand-in for the RvHelper library (com.dreamliner.rvhelper), which no registry here serves: the
 * view holder its adapters bind. Only the members the app calls.
 */
package com.dreamliner.rvhelper.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
