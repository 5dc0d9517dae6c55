/*
 * Checks each downward scroll step and calls the subclass's onLoadMore once the last row is in
 * view.
 */
package com.zalsavio.client.widgets;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to its last row.
 */
public abstract class LoadMoreRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onLoadMore();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only downward steps (dy > 0) count, and only with a LinearLayoutManager or a subclass of
        // it such as GridLayoutManager; other managers never trigger a load. Every such step calls
        // onLoadMore while the last row stays visible, so a single arrival at the end can call it
        // several times.
        if (dy > 0 && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
