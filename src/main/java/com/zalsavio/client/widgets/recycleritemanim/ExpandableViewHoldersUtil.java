/*
 * Keeps one shared set of open adapter positions and drives rows through KeepOneHolder. bind shows
 * a recycled row in its position's remembered state, and toggle opens or closes a row by its
 * layout position. Opening a row with onlyOneExpanded clears the set and asks the adapter to
 * rebind the rows that were open, so their bind shows them closed. show only sets the expand
 * view's visibility and alpha, then tells the row, which may turn its arrow with rotateExpandIcon.
 */
package com.zalsavio.client.widgets.recycleritemanim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens and closes the expandable part of list rows and remembers which rows are open, so a
 * recycled row shows the state of the position it now holds. One shared instance; a list clears
 * it when it is set up. With onlyOneExpanded, opening a row closes the one open before.
 */
public class ExpandableViewHoldersUtil {
    private static final ExpandableViewHoldersUtil INSTANCE = new ExpandableViewHoldersUtil();

    /**
     * Holds adapter positions, so it matches rows only while they keep their positions. clear()
     * resets it for a new list.
     */
    private final Set<Integer> openedPositions = new HashSet<>();
    private boolean onlyOneExpanded;
    /**
     * An inner-class instance, so every holder shares this util's set and flag.
     */
    private final KeepOneHolder<?> keepOneHolder = new KeepOneHolder<>();

    public static ExpandableViewHoldersUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this unchanged so setup calls can be chained. The set is not touched.
     */
    public ExpandableViewHoldersUtil init() {
        return this;
    }

    public ExpandableViewHoldersUtil setOnlyOneExpanded(boolean onlyOneExpanded) {
        this.onlyOneExpanded = onlyOneExpanded;
        return this;
    }

    /**
     * Forgets every open row.
     */
    public void clear() {
        openedPositions.clear();
    }

    /**
     * The cast is unchecked. KeepOneHolder keeps no state of its own, so one instance serves every
     * holder type.
     */
    @SuppressWarnings("unchecked")
    public <VH extends RecyclerView.ViewHolder & Expandable> KeepOneHolder<VH> getKeepOneHolder() {
        return (KeepOneHolder<VH>) keepOneHolder;
    }

    /**
     * Turns the row's arrow from one angle to the other.
     */
    public void rotateExpandIcon(ImageView icon, float from, float to) {
        // Animates the view's rotation property over 200 ms. The caller chooses both angles, for
        // example 0 to 180.
        ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotation", from, to);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * A row whose expandable part this util opens and closes.
     */
    public interface Expandable {
        View getExpandView();

        void onExpandStateChanged(boolean expanded);
    }

    /**
     * Binds rows to the remembered state and toggles them.
     */
    public class KeepOneHolder<VH extends RecyclerView.ViewHolder & Expandable> {

        /**
         * Shows the row at position open or closed as remembered.
         */
        public void bind(VH holder, int position) {
            show(holder, openedPositions.contains(position));
        }

        public void toggle(VH holder) {
            // For example, a tap on the row at 5 closes it if 5 is in the set and opens it
            // otherwise.
            if (openedPositions.contains(holder.getLayoutPosition())) {
                close(holder);
            } else {
                open(holder);
            }
        }

        public void open(VH holder) {
            int position = holder.getLayoutPosition();
            // Happens only when opening a closed row. For example, with 2 open, opening 5 removes
            // 2, asks for 2 to be rebound, then adds 5. Reopening 5 rebinds nothing.
            if (onlyOneExpanded && !openedPositions.contains(position)) {
                Set<Integer> closed = new HashSet<>(openedPositions);
                openedPositions.clear();
                // The rebind needs the parent RecyclerView. If the row has no such parent, the
                // other rows are closed only in the set and show closed on their next bind.
                if (holder.itemView.getParent() instanceof RecyclerView) {
                    RecyclerView.Adapter<?> adapter = ((RecyclerView) holder.itemView.getParent()).getAdapter();
                    for (int other : closed) {
                        adapter.notifyItemChanged(other);
                    }
                }
            }
            openedPositions.add(position);
            show(holder, true);
        }

        public void close(VH holder) {
            openedPositions.remove(holder.getLayoutPosition());
            show(holder, false);
        }

        private void show(VH holder, boolean expanded) {
            View expandView = holder.getExpandView();
            if (expandView != null) {
                expandView.setVisibility(expanded ? View.VISIBLE : View.GONE);
                expandView.setAlpha(expanded ? 1f : 0f);
            }
            holder.onExpandStateChanged(expanded);
        }
    }
}
