/*
 * Tracks paging state for a RecyclerView list fed by a BaseQuickAdapter. The caller runs its
 * request, then reports the row count to onRequestComplete(), which chooses replace or append,
 * advances the page and releases the loading guard. A scroll listener added in init() calls the
 * load-more callback once the last row is visible, but only after the first page, while no load is
 * running and while the last page was full. onRefresh() and setPageIndex(1) restart at page 1.
 */
package com.zalsavio.client.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pages a list. The page index starts at 1 and each completed request moves it on; the first
 * page replaces the rows and later pages append. When the list is shown to its last row and the
 * last page was full, the load-more callback asks for the next page.
 */
public class LoadMoreHelp {
    /**
     * The page the next request should fetch: 1 before anything has loaded, 2 after the first
     * page, and so on.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set before the load-more callback runs and cleared only in onRequestComplete() or
     * onRefresh(). Repeated scroll events cannot fire the same page twice, and a request that
     * never reports back keeps further load-more calls off until a refresh.
     */
    private boolean loading;
    private boolean hasMore = true;
    private Function0<Unit> onLoadMore;

    public void init(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, Function0<Unit> onLoadMore) {
        this.onLoadMore = onLoadMore;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // pageIndex > 1 means the first page has finished, so a scroll during the initial
                // load does nothing. With 10 items, a last visible position of 9 reaches 10 - 1
                // and fires.
                if (!loading && hasMore && pageIndex > 1 && adapter.getData().size() > 0
                        && lastVisiblePosition(rv) >= rv.getAdapter().getItemCount() - 1) {
                    loading = true;
                    LoadMoreHelp.this.onLoadMore.invoke();
                }
            }
        });
    }

    private static int lastVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the largest of them is the
            // list's true last visible row.
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other layout manager gives NO_POSITION (-1), which never reaches the end test while
        // the list has rows, so load-more never fires.
        return RecyclerView.NO_POSITION;
    }

    /**
     * Hands the rows of the page just loaded to replace (page 1) or append (later pages). A page
     * shorter than the page size is the last one.
     */
    public void onRequestComplete(int count, Function0<Unit> replace, Function0<Unit> append) {
        // The page is read before it is advanced, so page 1 replaces the rows and every later page
        // appends.
        if (pageIndex == 1) {
            replace.invoke();
        } else {
            append.invoke();
        }
        // A short page ends paging: with a page size of 10, a count of 7 sets hasMore false. A
        // full page of 10 keeps it true, even if the next page turns out to be empty.
        hasMore = count >= pageSize;
        pageIndex++;
        loading = false;
    }

    /**
     * Starts over from page 1 and runs the load.
     */
    public void onRefresh(Function0<Unit> load) {
        // All state returns to the start before the load runs, so the load's onRequestComplete()
        // replaces the rows.
        pageIndex = 1;
        hasMore = true;
        loading = false;
        load.invoke();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        // Going back to page 1 re-enables paging, but loading is left as it was.
        if (pageIndex == 1) {
            hasMore = true;
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
