/*
 * Opens a video from the home feed, then pages the teacher works list with its more row until the
 * same video is there, likes it on CourseDetailActivity, and checks that the copies in both feeds
 * and the page's counter show the new count. Rows are found in the feeds' data by item type: rows
 * of type 12 carry item_teacher_video_all, and the type -2 row carries mVideoMore.
 */
package com.zalsavio.client.ui.recommend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.client.R;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;

import org.junit.Test;

/** R12: a like on a video's page reaches the feeds that show the video. */
public class LikesTest extends RecommendTestSupport {

    /**
     * Returns the bean of the first teacher-video row with that id, or null while the feed does
     * not hold it yet.
     */
    private static TeacherVideoBean.DataBean video(RecyclerView list, int id) {
        for (Object row : feed(list).getData()) {
            if (row instanceof VideoStudyBean.TeacherVideoBeanClass && ((VideoStudyBean.TeacherVideoBeanClass) row).getBean().getId() == id) {
                return ((VideoStudyBean.TeacherVideoBeanClass) row).getBean();
            }
        }
        return null;
    }

    @Test
    public void aLikeOnTheVideoPageReachesTheHomeFeedAndTheTeacherWorks() {
        signIn("13800000001");
        openTab();
        RecyclerView home = page(0, R.id.mRecyclerView);
        // Scrolling to the end makes the home feed load further pages until a type-12 row appears.
        scrollUntil(home, () -> indexOf(home, 12, 0) >= 0);
        tap(row(home, indexOf(home, 12, 0), R.id.item_teacher_video_all));
        Intent open = next(main);
        int id = open.getIntExtra("id", 0);
        // The teacher works tab shows the same video once enough of its videos are in.
        RecyclerView teacher = page(1, R.id.mRecycleView);
        scrollUntil(teacher, () -> indexOf(teacher, -2, 0) >= 0);
        // Waiting for the type-12 count to grow after each tap keeps the next tap from firing
        // before the last page is in.
        while (video(teacher, id) == null) {
            int shown = count(teacher, 12);
            tap(row(teacher, indexOf(teacher, -2, 0), R.id.mVideoMore));
            waitFor(() -> count(teacher, 12) > shown);
        }

        CourseDetailActivity detail = start(CourseDetailActivity.class, open);
        // The counter stays empty until the video has loaded, and parseInt would throw on an empty
        // string.
        waitFor(() -> detail.likeCountText.getText().length() > 0);
        int likes = Integer.parseInt(detail.likeCountText.getText().toString());
        tap(detail.likeCountText);
        // Only the home copy is waited on, so the checks on the teacher copy expect it to be
        // updated by then as well.
        waitFor(() -> video(home, id).getLikeFlag() == 1);
        assertEquals(likes + 1, video(home, id).getLikeTotal());
        assertEquals(1, video(teacher, id).getLikeFlag());
        assertEquals(likes + 1, video(teacher, id).getLikeTotal());
        assertEquals(String.valueOf(likes + 1), detail.likeCountText.getText().toString());
    }
}
