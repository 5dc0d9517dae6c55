/*
 * Robolectric tests for the hot-key screens: the typed key list with paged loading and a type
 * filter, the text search with its empty state, and the detail screen that opens by key id. Each
 * test builds its activity and waits for the adapter data or a view to fill after the asynchronous
 * load. It then checks rows, views or the next started Intent. The list test passes a key to the
 * detail screen through the "cutId" extra, and the detail test supplies that extra itself.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalsavio.client.AppTestCase;
import com.zalsavio.client.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CutKeyTest extends AppTestCase {

    @Test
    public void listsTheKeysOfEachTypeAndOpensOne() {
        CutKeyActivity activity = Robolectric.buildActivity(CutKeyActivity.class).setup().get();
        // The first page holds 20 keys. Scrolling to its last row (index 19) loads the next page,
        // and the total of 25 shows that the second page adds 5.
        waitFor(() -> activity.searchKeyAdapter.getData().size() == 20);
        assertEquals("新建文件", activity.searchKeyAdapter.getItem(0).getHotKeyName());

        activity.mRecyclerView.scrollToPosition(19);
        waitFor(() -> activity.searchKeyAdapter.getData().size() == 25);

        // Choosing the rbSai type replaces the list instead of adding to it: 8 rows, the first
        // carrying that type's label.
        tap(activity.rbSai);
        waitFor(() -> activity.searchKeyAdapter.getData().size() == 8
                && "SAI".equals(activity.searchKeyAdapter.getItem(0).getHotKeyLabel()));

        // The second SAI key has a tutorial, so its row opens the detail.
        waitFor(() -> activity.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        tap(activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item));
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call sees
        // only intents started after it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutKeyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.searchKeyAdapter.getItem(1).getId(), next.getIntExtra("cutId", 0));
    }

    @Test
    public void searchFindsKeysByTextOrShowsTheEmptyState() {
        CutKeySearchActivity activity = Robolectric.buildActivity(CutKeySearchActivity.class).setup().get();
        EditText box = (EditText) activity.mSearchView.getChildAt(0);
        box.setText("图层");
        // Sending IME_ACTION_SEARCH to the search view's inner EditText runs the search as the
        // keyboard's search key would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.searchKeyAdapter.getData().size() == 4);
        assertEquals("复制图层", activity.searchKeyAdapter.getItem(1).getHotKeyName());
        // The search text appears in the second description line of the first hit, so matches are
        // checked against descriptions and not only names.
        assertTrue(activity.searchKeyAdapter.getItem(0).getHotKeyDescs().get(1).getHotKeyDesc().contains("图层"));

        box.setText("没有这个键");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.searchKeyAdapter.getData().isEmpty());
        // With no data the adapter still reports one item, the empty view, and that view is shown.
        assertEquals(1, activity.searchKeyAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.searchKeyAdapter.getEmptyView().getVisibility());
    }

    @Test
    public void detailShowsTheKeyWithItsVideoAndTutorial() {
        Intent intent = new Intent().putExtra("cutId", 12);
        CutKeyDetailActivity activity = Robolectric.buildActivity(CutKeyDetailActivity.class, intent).setup().get();
        // The title stays empty until the detail for id 12 has loaded, so its length is what the
        // test waits on.
        waitFor(() -> activity.mTitle.getText().length() > 0);
        assertEquals("取消选择", activity.mTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.videoPlayer.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }
}
