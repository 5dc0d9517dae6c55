/*
 * Fetches the picture tutorials once from the test backend, then hosts HomePicturesFragment on its
 * own in a bare FragmentActivity for a given level and reads the titles its HomePictureAdapter
 * holds. The first test runs two levels on the same data and follows a tap to the intent it
 * starts. The second trims the data to one entry and checks a level page still lists it. Each call
 * to show starts a fresh host, and the support class destroys it after the test.
 */
package com.zalsavio.client.ui.recommend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.R;
import com.zalsavio.client.module.recommend.HomePicturesBean;
import com.zalsavio.client.ui.recommend.newindex.HomePictureAdapter;
import com.zalsavio.client.ui.recommend.newindex.HomePicturesFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * R11: the picture-tutorial level page. Only row 7 of the home feed creates it, and the feed
 * never builds that row, so nothing in the app reaches it: it is hosted here directly, with the
 * tutorials the server lists.
 */
public class HomePicturesTest extends RecommendTestSupport {

    private HomePicturesBean.DataBean tutorials() {
        // blockingFirst makes the request synchronous, so the data is in before any page is built.
        return ApiClient.getRetrofit(backend.baseUrl()).create(RecommendService.class).getPictureTutorial().blockingFirst().getData();
    }

    private RecyclerView show(int level, HomePicturesBean.DataBean data) {
        // A bare FragmentActivity is enough because the fragment is given its data directly and
        // needs no feed to load.
        FragmentActivity host = start(FragmentActivity.class, null);
        HomePicturesFragment page = HomePicturesFragment.newInstance(level, data);
        // commitNow attaches the fragment at once, so mRecyclerView is already set when it is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.mRecyclerView;
    }

    private static List<String> tutorialTitles(RecyclerView list) {
        // Reads the adapter's data rather than its views, so rows that are not yet laid out still
        // count.
        return ((HomePictureAdapter) list.getAdapter()).getData().stream().map(t -> t.getTitle()).collect(Collectors.toList());
    }

    @Test
    public void levelPagesListTheirTutorialsAndOpenOne() {
        HomePicturesBean.DataBean data = tutorials();
        assertEquals(Arrays.asList("Q版人物头部图文讲解", "眼睛画法图文讲解"), tutorialTitles(show(0, data)));
        RecyclerView middle = show(2, data);
        // Level 2 lists eight tutorials, and its first one is the second tutorial on level 0.
        assertEquals(8, tutorialTitles(middle).size());
        assertEquals(Arrays.asList("眼睛画法图文讲解", "场景透视图文讲解"), tutorialTitles(middle).subList(0, 2));
        // The row at position 1 needs a view holder before its item_all can be tapped.
        waitFor(() -> middle.findViewHolderForAdapterPosition(1) != null);
        tap(middle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_all));
        // The host activity starts the detail screen, so the intent is read from the fragment
        // list's context.
        Intent detail = next((FragmentActivity) middle.getContext());
        assertEquals("PictureStudyDetailActivity", screen(detail));
        assertEquals(5, detail.getIntExtra("id", 0));
        assertEquals("场景透视图文讲解", detail.getStringExtra("title"));
    }

    @Test
    public void allPageShowsASingleTutorialToo() {
        HomePicturesBean.DataBean data = tutorials();
        // Clearing everything after index 0 in place leaves one entity in the same list the
        // fragment receives.
        data.getEntityList().subList(1, data.getEntityList().size()).clear();
        assertEquals(Arrays.asList("Q版人物头部图文讲解"), tutorialTitles(show(0, data)));
    }
}
