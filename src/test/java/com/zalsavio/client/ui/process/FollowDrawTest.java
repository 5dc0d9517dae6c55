/*
 * Exercises the follow-drawing flow under Robolectric: the course list, its steps screen, and the
 * chapter video player. Started activities are never launched by Robolectric. The test therefore
 * captures each next intent and builds the following activity from it by hand. Learning records
 * live in backend.FollowPaint, and lookOf reads them per user key and chapter id. As the tests
 * show, the value is 0 with no record, 1 while a chapter plays, and 2 once it has finished.
 * Chapter videos must be registered with ShadowMediaPlayer before a player opens them.
 */
package com.zalsavio.client.ui.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalsavio.client.AppTestCase;
import com.zalsavio.client.R;
import com.zalsavio.client.ui.process.detail.FollowStepActivity;
import com.zalsavio.client.ui.process.follow.FollowListActivity;
import com.zalsavio.client.ui.process.video.FollowVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import backend.FollowPaint;

public class FollowDrawTest extends AppTestCase {

    /** Each chapter video of the course plays for half a second. */
    private void videos(int... chapterIds) {
        // ShadowMediaPlayer only plays data sources it has been told about, so each chapter URL is
        // registered first. The URL is built from the backend base URL and the chapter id, for
        // example "files/follow_502.mp4". MediaInfo(500, 10) gives a 500 ms duration and a 10 ms
        // preparation delay.
        for (int id : chapterIds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "files/follow_" + id + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(500, 10));
        }
    }

    private static View row(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private FollowStepActivity steps(int id) {
        // Builds the steps screen for a course id and waits for its first data. Callers can then
        // read rows at once.
        FollowStepActivity activity = Robolectric.buildActivity(FollowStepActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> activity.adapter.getData().size() > 0);
        return activity;
    }

    @Test
    public void listPagesAndOpensACourseWithItsStepsAndCover() {
        FollowListActivity list = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        // The first page holds 20 courses. Scrolling to position 19 loads the next page, which
        // brings the total to 25, so index 24 is the last course.
        waitFor(() -> list.adapter.getData().size() == 20);
        list.mRecycleView.scrollToPosition(19);
        waitFor(() -> list.adapter.getData().size() == 25);
        assertEquals("书桌一角", list.adapter.getItem(24).getTitle());

        // Position 2 is scrolled back into view so its holder exists before the tap.
        list.mRecycleView.scrollToPosition(2);
        tap(row(list.mRecycleView, 2, R.id.item_all));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FollowStepActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is replayed into a new activity, carrying the course id chosen in
        // the list.
        FollowStepActivity steps = Robolectric.buildActivity(FollowStepActivity.class, next).setup().get();
        waitFor(() -> steps.adapter.getData().size() == 5);
        assertEquals("少女侧脸", steps.tvTitle.getText().toString());
        // The timeline line shows between rows and stops at both ends.
        assertEquals(View.INVISIBLE, row(steps.mRecycleView, 0, R.id.mLineTop).getVisibility());
        assertEquals(View.VISIBLE, row(steps.mRecycleView, 1, R.id.mLineTop).getVisibility());
        assertEquals(View.VISIBLE, row(steps.mRecycleView, 1, R.id.mLineBottom).getVisibility());
        assertEquals(View.INVISIBLE, row(steps.mRecycleView, 4, R.id.mLineBottom).getVisibility());
        // Step numbers are 1-based: row index 1 shows "2 step".
        assertEquals("2 step", ((TextView) row(steps.mRecycleView, 1, R.id.mStep)).getText().toString());
        assertEquals("开始练习", ((TextView) row(steps.mRecycleView, 1, R.id.mStatus)).getText().toString());

        // Tapping the cover only has to show a dialog; its contents are not checked.
        tap(steps.mCover);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void practisePlaysTheChaptersInOrderAndRecordsLearning() {
        // The records below are read under the key "1001" after signing in with this number. The
        // signed-out test expects nothing to be recorded.
        signIn("13800000001");
        // Registers course 5's three chapters. The tap on row 1 opens chapter 502, the middle one,
        // which is why both neighbour buttons appear.
        videos(501, 502, 503);
        FollowStepActivity steps = steps(5);
        tap(row(steps.mRecycleView, 1, R.id.item_all));
        FollowVideoActivity video = Robolectric.buildActivity(FollowVideoActivity.class,
                shadowOf(steps).getNextStartedActivity()).setup().get();

        // Starting a chapter records it, and the steps list marks it as being practised.
        waitFor(() -> FollowPaint.lookOf("1001", 502) == 1);
        waitFor(() -> "正在练习".contentEquals(((TextView) row(steps.mRecycleView, 1, R.id.mStatus)).getText()));
        // At its end it is recorded as done, and both neighbours are offered.
        waitFor(() -> video.mNext.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, video.mLast.getVisibility());
        waitFor(() -> FollowPaint.lookOf("1001", 502) == 2);

        // Going back to 501 reaches the first chapter. mLast is then hidden, and mNext shows again
        // once that chapter plays.
        tap(video.mLast);
        assertTrue(video.mVideo.getUrl().endsWith("follow_501.mp4"));
        waitFor(() -> video.mNext.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, video.mLast.getVisibility());

        // Two forward steps go from 501 to 502 and then to 503. On the last chapter mNext is
        // hidden right away.
        tap(video.mNext);
        waitFor(() -> video.mNext.getVisibility() == View.VISIBLE);
        tap(video.mNext);
        assertEquals(View.GONE, video.mNext.getVisibility());
        assertTrue(video.mVideo.getUrl().endsWith("follow_503.mp4"));
        // When the last chapter ends, a closing dialog appears. Its positive button finishes the
        // player.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, video.mLast.getVisibility());
        assertEquals(View.GONE, video.mNext.getVisibility());
        waitFor(() -> FollowPaint.lookOf("1001", 503) == 2);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(video.isFinishing());

        // Opened again, the course shows what was practised and returns to the last chapter.
        FollowStepActivity again = steps(5);
        // Reopening course 5 reads back the last chapter played, 503. Rows 0 and 2, chapters 501
        // and 503, both show the status of finished chapters.
        assertEquals(503, again.stepBean.getData().getLastVideoId());
        assertEquals("重新练习", ((TextView) row(again.mRecycleView, 0, R.id.mStatus)).getText().toString());
        assertEquals("重新练习", ((TextView) row(again.mRecycleView, 2, R.id.mStatus)).getText().toString());
    }

    @Test
    public void aOneChapterCourseOffersNoNextAndSignedOutLearningIsRefused() {
        // Course 25 has a single chapter, 2501, and no user is signed in. The player refuses to
        // record learning and shows a toast. Both navigation buttons stay hidden, and lookOf
        // returns 0.
        videos(2501);
        FollowStepActivity steps = steps(25);
        tap(row(steps.mRecycleView, 0, R.id.item_all));
        FollowVideoActivity video = Robolectric.buildActivity(FollowVideoActivity.class,
                shadowOf(steps).getNextStartedActivity()).setup().get();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(View.GONE, video.mNext.getVisibility());
        assertEquals(View.GONE, video.mLast.getVisibility());
        assertEquals(0, FollowPaint.lookOf("1001", 2501));
    }
}
