/*
 * Gives the recommend tests one way to start screens and read feeds. openTab builds MainActivity,
 * empties its queue of started activities and returns the first tab, so it must run before page or
 * next(main). Every controller from openTab or start is kept and torn down after each test. The
 * feed helpers work on the ExperienceStudyAdapter's data list, which holds no headers: indexOf,
 * count and titles return data indexes, and row adds the header count to turn one into an adapter
 * position. next and screen turn the last started intent into a class name or an action for
 * comparison.
 */
package com.zalsavio.client.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.AppTestCase;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the recommend tests share: the main screen with its recommend tab, and the feeds of the
 * tab's pages (one list each, its rows made by ExperienceStudyAdapter).
 */
public abstract class RecommendTestSupport extends AppTestCase {
    /**
     * Every controller built by openTab or start, so that destroyScreens can take each one through
     * pause, stop and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Set by openTab; page and the tests read its fragments and the activities it started.
     */
    protected MainActivity main;

    /** Starts the app's main screen; its first tab is the recommend tab. */
    protected RecommendFragment openTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        main = controller.get();
        // The screens it asked for on its own (the permission request) are not the test's.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return (RecommendFragment) main.fragments.get(0);
    }

    /** Shows the recommend tab's page and returns its list once its first rows are in. */
    protected RecyclerView page(int index, int listId) {
        RecommendFragment tab = (RecommendFragment) main.fragments.get(0);
        // The page may have no view until it is shown, so the wait checks for the view before it
        // checks the feed.
        tab.setCurrentPage(index);
        Fragment page = tab.fragments.get(index);
        waitFor(() -> page.getView() != null && feed(page.getView().findViewById(listId)).getData().size() > 0);
        return page.getView().findViewById(listId);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent may be null, as in the picture tests' bare host.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    protected static ExperienceStudyAdapter feed(RecyclerView list) {
        return (ExperienceStudyAdapter) list.getAdapter();
    }

    /** Scrolls the list to its last row again and again until the condition holds. */
    protected static void scrollUntil(RecyclerView list, BooleanSupplier condition) {
        // The scroll sits inside the condition, so each poll moves to the current last row after
        // more rows have loaded.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return condition.getAsBoolean();
        });
    }

    protected long requests(String path) {
        // Counts exact matches in the backend's request log.
        return backend.requests.stream().filter(path::equals).count();
    }

    /**
     * Scrolls to the end until the list has asked for path n times (a page as long as the one
     * before counts as full, so a list ends with an empty page), then some more: it asks no more.
     */
    protected void endsAfter(RecyclerView list, String path, int n) {
        // Reaching n requests is not enough on its own; the extra scrolls below check that no
        // further request follows.
        scrollUntil(list, () -> requests(path) == n);
        for (int i = 0; i < 5; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> true);
            try {
                // The pause gives a request started off the main thread time to reach the backend
                // log before the final count.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertEquals(n, requests(path));
    }

    /** The index in the feed's data of the first row of the type at or after from. */
    protected static int indexOf(RecyclerView list, int type, int from) {
        // These are data indexes and leave out header rows; row turns one into an adapter
        // position.
        List<MultiItemEntity> rows = feed(list).getData();
        for (int i = from; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == type) {
                return i;
            }
        }
        return -1;
    }

    protected static int count(RecyclerView list, int type) {
        int count = 0;
        for (MultiItemEntity row : feed(list).getData()) {
            count += row.getItemType() == type ? 1 : 0;
        }
        return count;
    }

    /** The section titles of the feed, in order. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (MultiItemEntity row : feed(list).getData()) {
            // Both title row classes count, in the order they appear in the feed.
            if (row instanceof VideoStudyBean.NormalTitleClass) {
                titles.add(((VideoStudyBean.NormalTitleClass) row).getTitle());
            } else if (row instanceof VideoStudyBean.TitleClass) {
                titles.add(((VideoStudyBean.TitleClass) row).getTitle());
            }
        }
        return titles;
    }

    /** The view of the row at that data index, scrolled into sight. */
    protected static View row(RecyclerView list, int index, int id) {
        // With one header, for example, data index 3 is adapter position 4.
        int position = index + feed(list).getHeaderLayoutCount();
        list.scrollToPosition(position);
        // A position has no view holder until it has been laid out after the scroll.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The screen the activity started last, as its class name, with the intent kept in next. */
    protected Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An empty Intent instead of null lets callers read extras and call screen without a null
        // check; they get default values.
        return intent == null ? new Intent() : intent;
    }

    protected static String screen(Intent intent) {
        // The greedy pattern drops everything up to the last dot, so a name such as
        // com.zalsavio.client.ui.course.CourseDetailActivity becomes CourseDetailActivity. An
        // intent with no component gives its action instead.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
