/*
 * Stand-in for the RvHelper library (com.dreamliner.rvhelper), which no registry here serves: the
 * view holder its adapters bind. Only the members the app calls.
 */
package com.dreamliner.rvhelper.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A row that tells the listener when it is tapped.
     */
    public BaseViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
