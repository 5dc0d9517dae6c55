/*
 * Drives the drawing-process screen under Robolectric and checks its three category pages. The
 * test loads each page and checks how the first page is laid out. It then checks that paging grows
 * that page from 20 to 25 items. Finally, it checks that tapping a video row starts the course
 * detail screen with that video's id and a type of 1.
 */
package com.zalsavio.client.ui.process;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalsavio.client.R;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;
import com.zalsavio.client.ui.process.fragment.DrawProcessFragment;
import com.zalsavio.client.ui.social.SocialTestSupport;

import org.junit.Test;

public class DrawProcessTest extends SocialTestSupport {

    /**
     * Reads the id of the item at a position, whichever of the two bean wrappers holds it. Any
     * item that is not a TeacherVideoBeanClass is cast to GridVideoBeanClass, so a third item kind
     * here would throw ClassCastException.
     */
    private static int idAt(DrawProcessFragment page, int position) {
        Object item = page.studyAdapter.getItem(position);
        return item instanceof VideoStudyBean.TeacherVideoBeanClass
                ? ((VideoStudyBean.TeacherVideoBeanClass) item).getBean().getId()
                : ((VideoStudyBean.GridVideoBeanClass) item).getBean().getId();
    }

    @Test
    public void categoriesListTheirVideosPageOnAndOpenAVideo() {
        DrawProcessActivity activity = start(DrawProcessActivity.class, new Intent()).get();
        // The pages are read by index below, so the test first waits until all three fragments
        // exist. Index 1 is the second tab, as the title check confirms.
        waitFor(() -> activity.fragments.size() == 3);
        assertEquals("场景", activity.mTabView.getTitleView(1).getText().toString());
        DrawProcessFragment people = (DrawProcessFragment) activity.fragments.get(0);
        DrawProcessFragment scenes = (DrawProcessFragment) activity.fragments.get(1);
        DrawProcessFragment animals = (DrawProcessFragment) activity.fragments.get(2);
        // Each page has loaded and its refresh header is back up.
        waitFor(() -> people.studyAdapter.getData().size() == 20 && scenes.studyAdapter.getData().size() == 4
                && animals.studyAdapter.getData().size() == 3 && people.mRecycleView.getTop() == 0
                && scenes.mRecycleView.getTop() == 0 && animals.mRecycleView.getTop() == 0);
        // The first video spans the row; the rest fill two columns.
        assertEquals(12, people.studyAdapter.getItem(0).getItemType());
        // Position 1 already has the grid type, so only position 0 uses the spanning type.
        assertEquals(19, people.studyAdapter.getItem(1).getItemType());
        assertEquals(26, idAt(scenes, 0));

        // Scrolling to position 19 reaches the last of the first 20 rows, which makes the page ask
        // for more. Growth to 25 means five items were appended.
        people.mRecycleView.scrollToPosition(19);
        waitFor(() -> people.studyAdapter.getData().size() == 25);
        // The old items keep their places: position 0 still holds id 1. The first appended item,
        // at position 20, holds id 21 and uses the grid type.
        assertEquals(1, idAt(people, 0));
        assertEquals(21, idAt(people, 20));
        assertEquals(19, people.studyAdapter.getItem(20).getItemType());

        tap(row(people.mRecycleView, 0, R.id.item_teacher_video_all));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
        // Videos opened from this screen always carry a type of 1, whichever row was tapped.
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals("少女半身像绘画过程", ((TextView) row(people.mRecycleView, 0, R.id.mVideoTitle)).getText().toString());

        // Ids run from 1 in list order, so grid row 3 opens the video with id 4.
        tap(row(people.mRecycleView, 3, R.id.item_all));
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));
    }
}
