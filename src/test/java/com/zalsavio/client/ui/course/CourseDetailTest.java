/*
 * Drives CourseDetailActivity against seeded courses. open registers media for each video URL,
 * starts the screen and waits until the detail and its study list have arrived. The first test
 * follows playing, switching chapters, liking and unliking, sharing to WeChat and resuming the
 * last chapter. Likes are observed through a TeacherVideoLikeEvent on the bus. The second test
 * checks the membership and sign-in gates before and after signInAsMember, and the third checks an
 * unknown id.
 */
package com.zalsavio.client.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.event.TeacherVideoLikeEvent;
import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.stub.SignInActivity;
import com.zalsavio.client.ui.drawing.DrawingTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class CourseDetailTest extends DrawingTestSupport {
    /**
     * Set by onLiked. Only the first test registers this object on the bus, and it unregisters at
     * the end.
     */
    private TeacherVideoLikeEvent liked;

    @Subscribe
    public void onLiked(TeacherVideoLikeEvent event) {
        liked = event;
    }

    private CourseDetailActivity open(int id, int type, String... videos) {
        for (String video : videos) {
            // Each URL gets media info with a 60 000 ms duration so the shadow player can prepare
            // and play it. The key is built from the backend's base URL plus files/, so it must
            // match the URL the screen plays.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "files/" + video),
                    new ShadowMediaPlayer.MediaInfo(60_000, 10));
        }
        CourseDetailActivity activity = start(CourseDetailActivity.class, new Intent().putExtra("id", id).putExtra("type", type)).get();
        // Returns only when the detail bean is set and the study list has at least one row.
        waitFor(() -> activity.detailBean != null && activity.studyAdapter.getData().size() > 0);
        return activity;
    }

    @Test
    public void playsSwitchesChaptersLikesSharesAndResumesTheLastChapter() {
        signIn("13800000001");
        EventBus.getDefault().register(this);
        CourseDetailActivity course = open(301, 0, "class_301_1.mp4", "class_301_2.mp4");
        assertEquals("Q版人物头部进阶课", course.titleText.getText().toString());
        assertEquals("林老师", course.teacherText.getText().toString());
        assertEquals("40", course.likeCountText.getText().toString());
        // the picture lesson and two teacher pictures, each section under its title
        assertEquals(5, course.studyAdapter.getData().size());
        assertEquals(3, course.videoAdapter.getData().size());
        assertTrue(course.mPlayer.getUrl().endsWith("class_301_1.mp4"));
        waitFor(() -> course.mPlayer.isPlaying());

        // Row 1 of the chapter list holds the second chapter, class_301_2.mp4.
        tap(row(course.videoList, 1, R.id.item_all));
        assertTrue(course.mPlayer.getUrl().endsWith("class_301_2.mp4"));
        assertEquals(1, course.videoAdapter.selectedPosition);
        // One chapter log is sent on opening and one after the switch, so the count reaches 2.
        waitFor(() -> backend.requests.stream().filter("api/teacherWork/microChapterLog"::equals).count() == 2);

        // The first tap likes the course, so the count goes from 40 to 41 and an event is posted.
        // The second tap takes it back to 40.
        tap(course.likeCountText);
        waitFor(() -> liked != null);
        assertEquals("41", course.likeCountText.getText().toString());
        assertEquals(301, liked.getVideoId());
        tap(course.likeCountText);
        waitFor(() -> "40".contentEquals(course.likeCountText.getText()));

        tap(course.mShare);
        // choose comes from the support classes and picks a share target by its label.
        choose("朋友圈");
        String share = WeChat.nextShare();
        assertTrue(share.startsWith("timeline:https://www.share.example/"));
        // nextShare joins url, title and description with a bar. So this checks the end of the URL
        // and the title in a single string.
        assertTrue(share.contains("_id=301&type=0|Q版人物头部进阶课|"));
        tap(course.mStatus);
        assertEquals("gh_drawing_lessons", WeChat.lastMiniProgram());

        // Opened again, the course goes on with the chapter watched last, marked as the current one.
        CourseDetailActivity again = open(301, 0);
        assertTrue(again.mPlayer.getUrl().endsWith("class_301_2.mp4"));
        assertEquals(1, again.videoAdapter.selectedPosition);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void memberVideosStayShutForOthersAndLikesNeedSignIn() {
        CourseDetailActivity course = open(301, 0, "class_301_1.mp4");
        // Row 2 is the third chapter. Signed out, tapping it shows the membership dialog, and the
        // player stays on chapter one with selection 0.
        tap(row(course.videoList, 2, R.id.item_all));
        AlertDialog vip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("赠送会员体验卡", shadowOf(vip).getTitle().toString());
        assertTrue(course.mPlayer.getUrl().endsWith("class_301_1.mp4"));
        assertEquals(0, course.videoAdapter.selectedPosition);

        tap(course.likeCountText);
        // Liking while signed out opens the sign-in screen, and no updateLikeById request reaches
        // the backend.
        Intent signInScreen = shadowOf(course).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), course.getPackageManager().resolveActivity(signInScreen, 0).activityInfo.name);
        assertFalse(backend.requests.contains("api/teacherWork/updateLikeById"));

        // A member-only course without chapters: the cover stays over it and asks for membership.
        CourseDetailActivity locked = open(306, 0, "class_306.mp4");
        assertEquals(View.VISIBLE, locked.mVipPlay.getVisibility());
        // The dialog raised when the locked course opened is dismissed first, so the next check
        // sees a dialog that the tap on the cover raised.
        ShadowDialog.getLatestDialog().dismiss();
        tap(locked.mVipPlay);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(locked.mPlayer.isPlaying());

        signInAsMember();
        CourseDetailActivity member = open(306, 0);
        assertEquals(View.GONE, member.mVipPlay.getVisibility());
        waitFor(() -> member.mPlayer.isPlaying());
        tap(row(course.videoList, 2, R.id.item_all));
        assertTrue(course.mPlayer.getUrl().endsWith("class_301_3.mp4"));
    }

    @Test
    public void anUnknownCourseSaysSo() {
        CourseDetailActivity activity = start(CourseDetailActivity.class, new Intent().putExtra("id", 999).putExtra("type", 0)).get();
        // Success here is a toast, since the study list stays empty.
        waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.studyAdapter.getData().size());
    }
}
