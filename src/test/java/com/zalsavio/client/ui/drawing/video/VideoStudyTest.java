/*
 * Robolectric tests for the video-lesson screen. They cover the parts shown for each kind of
 * lesson, the tab bar that scrolls the page, paged classmates' works with likes and deletes,
 * moving on by next or by the chapter catalog, homework upload, the learnt log and the member gate
 * on the next lesson. open starts a lesson from an intent built by lesson and waits for the
 * detail, the chapter menu and the first works page, which most checks read. In this data, lesson
 * 1 has three tabs, lesson 3 has two tabs and no video, lesson 4 has video only and lesson 2 has
 * video and homework. The failed list gathers subscriber exceptions from EventBus while the test
 * is registered.
 */
package com.zalsavio.client.ui.drawing.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.drawing.DrawingTestSupport;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.ui.social.post.PostDrawActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class VideoStudyTest extends DrawingTestSupport {
    private final java.util.List<Throwable> failed = new java.util.ArrayList<>();

    @Subscribe
    public void onFailed(SubscriberExceptionEvent event) {
        failed.add(event.throwable);
    }

    private VideoStudyActivity open(Intent intent) {
        VideoStudyActivity lesson = start(VideoStudyActivity.class, intent).get();
        // The detail, the chapters and the works page come from separate loads, so all three are
        // awaited before anything is read.
        waitFor(() -> lesson.detailBean != null && lesson.menuChapters.size() > 0
                && lesson.loadMoreHelper.getPageIndex() > 1);
        return lesson;
    }

    private static Intent lesson(int id, String title) {
        // Every lesson here is started with type 0 beside its id and title.
        return new Intent().putExtra("id", id).putExtra("title", title).putExtra("type", 0);
    }

    private static VideoStudyBean.TypeSocial work(VideoStudyActivity lesson, int position) {
        return (VideoStudyBean.TypeSocial) lesson.adapter.getItem(position);
    }

    @Test
    public void showsTheLessonAndItsClassmatesWorksPageByPageToLikeDeleteAndOpen() {
        signIn("13800000001");
        // Gives the shadow media player a 60-second clip for the lesson's video URL, since the
        // shadow needs media info for each data source it is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "files/lesson_1.mp4"),
                new ShadowMediaPlayer.MediaInfo(60_000, 10));
        VideoStudyActivity lesson = open(lesson(1, "认识数位板"));
        assertEquals("认识数位板", lesson.tvTitle.getText().toString());
        assertEquals(3, lesson.mTabLayout.getTabCount());
        assertEquals(View.VISIBLE, lesson.mTabLayout.getVisibility());
        assertEquals("上传作业", lesson.mUpload.getText().toString());
        assertTrue(lesson.videoPlayer.getUrl().endsWith("lesson_1.mp4"));
        assertTrue(lesson.webView.getUrl().endsWith("lesson_1.html"));
        assertEquals("同学作业(23)", lesson.peerWorksRadio.getText().toString());
        // The teacher's assignment comes first.
        assertTrue(lesson.adapter.getItem(0) instanceof VideoStudyBean.TypeTeacherWork);
        assertEquals("临摹认识数位板示范图", ((VideoStudyBean.TypeTeacherWork) lesson.adapter.getItem(0)).getHomeWorkTitle());

        // The tab bar jumps to the homework part and back to the top.
        tap(((android.view.ViewGroup) lesson.mTabLayout.getChildAt(0)).getChildAt(2));
        // Tapping the third tab scrolls the list so the first row moves above the top, and the
        // first tab brings it back to 0.
        waitFor(() -> lesson.layoutManager.findViewByPosition(0).getTop() < 0);
        tap(((android.view.ViewGroup) lesson.mTabLayout.getChildAt(0)).getChildAt(0));
        waitFor(() -> lesson.layoutManager.findViewByPosition(0).getTop() == 0);

        tap(lesson.peerWorksRadio);
        waitFor(() -> lesson.adapter.getData().size() >= 20);
        // The first page brings at least 20 of the 23 works, and scrolling to the last row loads
        // the rest.
        lesson.mRecyclerView.scrollToPosition(lesson.adapter.getItemCount() - 1);
        waitFor(() -> lesson.adapter.getData().size() == 23);
        // 23 distinct ids show that the second page repeats no rows from the first.
        assertEquals(23, lesson.adapter.getData().stream().map(row -> ((VideoStudyBean.TypeSocial) row).getId()).distinct().count());

        // Held by object so the wait sees the adapter's in-place change; row 2 is work 1 because
        // row counts one ahead of the adapter item index.
        VideoStudyBean.TypeSocial other = work(lesson, 1);
        int likes = other.getLikeCount();
        tap(row(lesson.mRecyclerView, 2, R.id.layout_like));
        waitFor(() -> other.getLikeFlag() == 1);
        // One like both sets the flag and raises the count by one.
        assertEquals(likes + 1, other.getLikeCount());

        // Rows 0 and 3 are the signed-in user's own works; row 3 is deleted.
        assertEquals("1001", work(lesson, 3).getUserId());
        int mine = work(lesson, 3).getId();
        tap(row(lesson.mRecyclerView, 4, R.id.social_item_menu));
        choose("删除");
        // The delete request is seen before the label drops from 23 to 22.
        waitFor(() -> backend.requests.contains("api/find/delWork"));
        waitFor(() -> "同学作业(22)".contentEquals(lesson.peerWorksRadio.getText()));
        assertEquals(22, lesson.adapter.getData().size());
        assertTrue(lesson.adapter.getData().stream().noneMatch(row -> ((VideoStudyBean.TypeSocial) row).getId() == mine));

        tap(row(lesson.mRecyclerView, 1, R.id.rl_item));
        Intent detail = shadowOf(lesson).getNextStartedActivity();
        assertEquals(SocialDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is work 0. Its id is passed, and the type extra is 0 for a video lesson's work,
        // against 1 in the picture test.
        assertEquals(work(lesson, 0).getId(), detail.getIntExtra("id", 0));
        assertEquals(0, detail.getIntExtra("type", -1));
    }

    @Test
    public void likesAndDeletesFromElsewhereLeaveTheAssignmentRowAlone() {
        signIn("13800000001");
        VideoStudyActivity lesson = open(lesson(1, "认识数位板"));
        EventBus.getDefault().register(this);
        int id = ((VideoStudyBean.TypeSocial) lesson.userWorks.getData().get(0)).getId();
        EventBus.getDefault().post(new com.zalsavio.client.event.WorksLikeEvent(id, 1, 9));
        EventBus.getDefault().post(new com.zalsavio.client.event.DelSocailEvent(id));
        // Unlike the picture test, no label is checked: what matters is that the assignment row
        // stays at the head and no subscriber throws.
        assertTrue(lesson.adapter.getItem(0) instanceof VideoStudyBean.TypeTeacherWork);
        assertTrue(failed.isEmpty());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Searches a view tree depth first and returns the first RecyclerView found, or null when
     * there is none. It reaches the catalog list inside the dialog's decor view.
     */
    private static androidx.recyclerview.widget.RecyclerView listIn(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        // The instanceof check in the loop condition ends the loop at once for a leaf view.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void movesOnByNextAndByTheCatalogShowingEachLessonsOwnParts() {
        signIn("13800000001");
        VideoStudyActivity lesson = open(lesson(3, "笔刷设置"));
        // course page and homework, no video
        assertEquals(2, lesson.mTabLayout.getTabCount());
        assertEquals(View.GONE, lesson.videoPlayer.getVisibility());
        assertEquals(View.VISIBLE, lesson.moreContainer.getVisibility());
        tap(lesson.moreView);
        assertEquals(View.GONE, lesson.moreContainer.getVisibility());

        tap(lesson.mNext);
        // Next switches the lesson in the same activity, so the test waits for the new title and
        // its courseType 3.
        waitFor(() -> "直线与曲线".contentEquals(lesson.tvTitle.getText()) && lesson.courseType == 3);
        // video only, no homework: no tab bar, no upload, the trial classes instead of an assignment
        assertEquals(View.GONE, lesson.mTabLayout.getVisibility());
        assertEquals("暂无作业", lesson.mUpload.getText().toString());
        assertEquals(View.GONE, lesson.tabRadioGroup.getVisibility());
        // Two items: banners in place of an assignment. Row 1 opens a web page and row 2 opens a
        // mini program.
        assertEquals(2, lesson.adapter.getData().size());
        assertTrue(lesson.adapter.getItem(0) instanceof VideoStudyBean.BannersBean);
        tap(row(lesson.mRecyclerView, 1, R.id.iv_ad));
        assertTrue(shadowOf(lesson).getNextStartedActivity().toUri(0).contains("trial_1.html"));
        tap(row(lesson.mRecyclerView, 2, R.id.iv_ad));
        assertEquals("pages/trial/index?id=2", WeChat.lastMiniProgram());

        tap(lesson.mMenu);
        // The catalog is the latest dialog, and its list is found by walking the dialog's decor
        // view.
        androidx.recyclerview.widget.RecyclerView catalog = listIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The chapter of the lesson on screen opens by itself.
        waitFor(() -> catalog.getChildCount() == 2 && row(catalog, 1, R.id.mRecyclerView).getVisibility() == View.VISIBLE);
        tap(row(catalog, 0, R.id.rl_change));
        // Tapping the second lesson of chapter 0 switches to lesson 2, courseType 2, and closes
        // the catalog.
        tap(row((androidx.recyclerview.widget.RecyclerView) row(catalog, 0, R.id.mRecyclerView), 1, R.id.rl_item));
        waitFor(() -> "软件界面".contentEquals(lesson.tvTitle.getText()) && lesson.courseType == 2);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // video and homework: the tab bar is back
        assertEquals(View.VISIBLE, lesson.mTabLayout.getVisibility());
        assertEquals(2, lesson.mTabLayout.getTabCount());
        // Lesson 2 has video and homework but no course page, so the web view is hidden.
        assertEquals(View.GONE, lesson.webView.getVisibility());

        // A picture of the course page opens full screen.
        Object bridge = shadowOf((android.webkit.WebView) lesson.webView.getView()).getJavascriptInterface("imagelistner");
        ((VideoStudyActivity.JsOperation) bridge).openImage(backend.baseUrl() + "files/lesson_2_1.jpg");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uploadsHomeworkFromTheAlbumAndShowsItFirst() throws Exception {
        signIn("13800000002");
        photo("homework.png", 5);
        VideoStudyActivity lesson = open(lesson(1, "认识数位板"));
        tap(lesson.mUpload);
        choose("从相册选择");
        Intent post = shadowOf(lesson).getNextStartedActivity();
        assertEquals(PostDrawActivity.class.getName(), post.getComponent().getClassName());
        // The composer gets the lesson id as workId, workType 0 for a video lesson, and the chosen
        // photos.
        assertEquals(1, post.getIntExtra("workId", 0));
        assertEquals(0, post.getIntExtra("workType", -1));
        assertFalse(post.getParcelableArrayListExtra("photos").isEmpty());

        PostDrawActivity composer = start(PostDrawActivity.class, post).get();
        composer.etInput.setText("第一份作业");
        tap(composer.tvRight);
        // Posting raises the count from 23 to 24, checks the works radio, and puts the new work
        // first.
        waitFor(() -> "同学作业(24)".contentEquals(lesson.peerWorksRadio.getText()));
        assertTrue(lesson.peerWorksRadio.isChecked());
        assertEquals("第一份作业", work(lesson, 0).getIntroduction());

        // Opened again, the lesson lists the new work first among its classmates' works.
        VideoStudyActivity again = open(lesson(1, "认识数位板"));
        assertEquals("第一份作业", ((VideoStudyBean.TypeSocial) again.userWorks.getData().get(0)).getIntroduction());
    }

    @Test
    public void aLessonStartedWithItsCourseIsLoggedAsLearnt() {
        // No screen passes the "courseId" extra, so the lesson is started with it directly.
        signIn("13800000001");
        // With courseId present, opening the lesson sends the learn-log request that the test
        // waits for.
        open(lesson(4, "直线与曲线").putExtra("courseId", 0));
        waitFor(() -> backend.requests.contains("api/userlearn/userLearnLog"));

        com.zalsavio.client.ui.drawing.courselist.CourseListActivity list = start(
                com.zalsavio.client.ui.drawing.courselist.CourseListActivity.class, null).get();
        waitFor(() -> list.fragments.size() == 3);
        com.zalsavio.client.ui.drawing.courselist.CourseListFragment series =
                (com.zalsavio.client.ui.drawing.courselist.CourseListFragment) list.fragments.get(0);
        waitFor(() -> series.videoMenu != null);
        // Expanding the series' third chapter shows its lessons: the first is marked finished and
        // the second is INVISIBLE, which keeps the row's layout.
        tap(row(series.mRecyclerView, 2, R.id.rl_change));
        androidx.recyclerview.widget.RecyclerView lessons = (androidx.recyclerview.widget.RecyclerView) row(series.mRecyclerView, 2, R.id.mRecyclerView);
        assertEquals(View.VISIBLE, row(lessons, 0, R.id.mFinish).getVisibility());
        assertEquals(View.INVISIBLE, row(lessons, 1, R.id.mFinish).getVisibility());
    }

    @Test
    public void theNextLessonIsShutToOthersWhenOnlyForMembers() {
        signIn("13800000001");
        VideoStudyActivity lesson = open(lesson(4, "直线与曲线"));
        tap(lesson.mNext);
        // A non-member's tap on next, when the next lesson is for members, only shows the toast,
        // and the player stays on lesson 4.
        waitFor(() -> "该课程为会员专属，请先开通VIP".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(lesson.videoPlayer.getUrl().endsWith("lesson_4.mp4"));

        signInAsMember();
        // After signing in as a member, the lesson is opened again so that it reads the new state;
        // next then loads lesson 5 with three tabs.
        VideoStudyActivity member = open(lesson(4, "直线与曲线"));
        tap(member.mNext);
        waitFor(() -> member.videoPlayer.getUrl().endsWith("lesson_5.mp4"));
        assertEquals("干净的线稿", member.tvTitle.getText().toString());
        assertEquals(3, member.mTabLayout.getTabCount());
    }
}
