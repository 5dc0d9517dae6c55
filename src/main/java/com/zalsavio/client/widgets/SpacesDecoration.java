/*
 * Puts a right gap of space pixels after every item except the last, so n items get n-1 gaps and
 * the list ends flush.
 */
package com.zalsavio.client.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a horizontal list: a gap after every item but the last.
 */
public class SpacesDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 4 items, positions 0 to 2 get the gap. NO_POSITION (-1) is also below itemCount-1,
        // so a view being removed keeps its gap.
        if (parent.getAdapter() != null && position < parent.getAdapter().getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
