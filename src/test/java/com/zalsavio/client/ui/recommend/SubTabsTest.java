/*
 * Runs the recommend tab's other pages from the main screen: teacher works at index 1, beginner at
 * index 2 and daily learn at index 3. Each test opens the tab, waits for the page's first rows,
 * scrolls or taps until the expected rows are in the feed's data, and then checks titles, item
 * types, counts and the intents or dialogs that the taps start. Backend paths put in
 * backend.failing before a load or a refresh show which sections drop out while the rest still
 * load. refresh and ended act on the same page fragments that page returns.
 */
package com.zalsavio.client.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The recommend tab's other pages: teacher works (R8), beginner (R9), daily learn (R10). */
public class SubTabsTest extends RecommendTestSupport {

    private static List<Integer> videoIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Ids come in the order of the feed's teacher-video rows, so the asserts check order as
        // well as content.
        feed(list).getData().stream().filter(r -> r instanceof VideoStudyBean.TeacherVideoBeanClass)
                .forEach(r -> ids.add(((VideoStudyBean.TeacherVideoBeanClass) r).getBean().getId()));
        return ids;
    }

    private void refresh(int page) {
        ((PtrFrameLayout) ((RecommendFragment) main.fragments.get(0)).fragments.get(page).getView().findViewById(R.id.mPtrFrame)).autoRefresh();
    }

    /** Scrolls a few times: the list gets no more rows. */
    private void ended(RecyclerView list) {
        int rows = feed(list).getData().size();
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Each pass lets pending loads run; if the row count is unchanged after three scrolls,
            // no page was added.
            waitFor(() -> true);
        }
        assertEquals(rows, feed(list).getData().size());
    }

    @Test
    public void teacherWorksShowVideosWithMoreAndAPictureWallThatPages() {
        openTab();
        RecyclerView list = page(1, R.id.mRecycleView);
        // Type -3 heads the list; the last test shows it goes away when the banner request fails.
        assertEquals(-3, feed(list).getData().get(0).getItemType());
        scrollUntil(list, () -> titles(list).contains("绘画过程"));
        assertEquals(Arrays.asList(1, 2, 3), videoIds(list));
        tap(row(list, indexOf(list, -2, 0), R.id.mVideoMore));
        waitFor(() -> videoIds(list).size() == 6);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), videoIds(list));
        // After one more page, the more row follows directly after the six videos, at the first
        // video's index plus 6.
        assertEquals(-2, feed(list).getData().get(indexOf(list, 12, 0) + 6).getItemType());

        scrollUntil(list, () -> count(list, 20) == 20);
        assertEquals(Arrays.asList("绘画过程", "老师作品"), titles(list));
        // Three requests bring 25 pictures in all, and a fourth is never asked for.
        endsAfter(list, "api/teacherWork/queryPictureList", 3);
        assertEquals(25, count(list, 20));

        // Tapping the third picture opens ShowPicturesDialog, which then asks the backend for the
        // large file of that picture.
        tap(row(list, indexOf(list, 20, 0) + 2, R.id.mImageView));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowPicturesDialog);
        waitFor(() -> backend.requests.contains("files/teacher_pic_3_big.jpg"));
        tap(row(list, indexOf(list, 12, 0), R.id.item_teacher_video_all));
        Intent video = next(main);
        assertEquals("CourseDetailActivity", screen(video));
        assertEquals(1, video.getIntExtra("id", 0));
        assertTrue(MobclickAgent.getEvents().contains("teacher_video_click:0"));
    }

    @Test
    public void moreVideosPageByThreeUntilAnEmptyPageTakesTheRowAway() {
        openTab();
        RecyclerView list = page(1, R.id.mRecycleView);
        scrollUntil(list, () -> titles(list).contains("绘画过程"));
        // shown runs 3, 6, …, 30; at 30, expected is min(32, 33) = 32 because only two videos are
        // left.
        for (int shown = 3; shown < 32; shown += 3) {
            int expected = Math.min(32, shown + 3);
            tap(row(list, indexOf(list, -2, 0), R.id.mVideoMore));
            waitFor(() -> videoIds(list).size() == expected);
        }
        // One more tap after all 32 gets an empty page, and the more row is removed.
        tap(row(list, indexOf(list, -2, 0), R.id.mVideoMore));
        waitFor(() -> count(list, -2) == 0);
        List<Integer> all = new ArrayList<>();
        for (int id = 1; id <= 32; id++) {
            all.add(id);
        }
        assertEquals(all, videoIds(list));
    }

    @Test
    public void teacherWorksSkipAFailedBannerWithoutRepeatingPictures() {
        backend.failing.add("api/homePage/queryBannerList");
        openTab();
        RecyclerView list = page(1, R.id.mRecycleView);
        // With the banner request failing, the picture wall still ends after three requests.
        endsAfter(list, "api/teacherWork/queryPictureList", 3);
        List<Integer> ids = new ArrayList<>();
        feed(list).getData().stream().filter(r -> r instanceof VideoStudyBean.TeacherWorkBeanClass)
                .forEach(r -> ids.add(((VideoStudyBean.TeacherWorkBeanClass) r).getBean().getId()));
        assertEquals(25, ids.size());
        // 25 distinct ids out of 25 show that no page of pictures was added twice.
        assertEquals(25, ids.stream().distinct().count());
        assertEquals(Arrays.asList("绘画过程", "老师作品"), titles(list));
    }

    @Test
    public void beginnerTabShowsItsSectionsAndOpensThem() {
        openTab();
        RecyclerView list = page(2, R.id.mRecycleView);
        // The first two rows are of types -3 and 16, and the type-16 row's item_all opens the mini
        // program at miniProgramPath.
        assertEquals(Arrays.asList(-3, 16), Arrays.asList(feed(list).getData().get(0).getItemType(), feed(list).getData().get(1).getItemType()));
        tap(row(list, 1, R.id.item_all));
        assertEquals(Constants.miniProgramPath, WeChat.lastMiniProgram());
        assertTrue(MobclickAgent.getEvents().contains("click_event:示例老师点击次数"));

        // Waiting for the single type-14 row makes sure the feed is loaded to the end before the
        // counts are checked.
        scrollUntil(list, () -> count(list, 14) == 1);
        assertEquals(Arrays.asList("入门课程", "体验课", "学员作品"), titles(list));
        assertEquals(3, count(list, 8));
        assertEquals(3, count(list, 1));
        ended(list);
        // The second type-8 row starts CourseListActivity with type extra 1.
        tap(row(list, indexOf(list, 8, 0) + 1, R.id.rl_video_all));
        Intent course = next(main);
        assertEquals("CourseListActivity", screen(course));
        assertEquals(1, course.getIntExtra("type", -1));
        // The type -25 row holds its own RecyclerView; its second item opens MINI_PROGRAM_PATH,
        // which is not the same constant as the one tapped above.
        RecyclerView guide = (RecyclerView) row(list, indexOf(list, -25, 0), R.id.mRecycleView);
        waitFor(() -> guide.findViewHolderForAdapterPosition(1) != null);
        tap(guide.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_all));
        assertEquals(Constants.MINI_PROGRAM_PATH, WeChat.lastMiniProgram());
        tap(row(list, indexOf(list, 1, 0), R.id.iv_ad));
        // The first type-1 row's ad image starts a screen whose url extra points at that trial
        // page.
        assertEquals(backend.baseUrl() + "files/trial_201.html", next(main).getStringExtra("url"));
        assertTrue(MobclickAgent.getEvents().contains("new_tiyan"));
    }

    @Test
    public void beginnerTabSkipsAFailedSection() {
        backend.failing.add("api/novicecourse/queryIntroductoryCourse");
        openTab();
        RecyclerView list = page(2, R.id.mRecycleView);
        scrollUntil(list, () -> count(list, 14) == 1);
        // Only the failed section's title is missing; the other two sections still load.
        assertEquals(Arrays.asList("体验课", "学员作品"), titles(list));
    }

    @Test
    public void dailyLearnShowsTheLastLessonWatchedAndPagesTheCourses() {
        signIn("13800000001");
        openTab();
        RecyclerView list = page(3, R.id.mRecycleView);
        assertEquals(-3, feed(list).getData().get(0).getItemType());
        // The first load brings 20 lessons of type 19, and the row at index 6 is of type 17.
        scrollUntil(list, () -> count(list, 19) == 20);
        assertEquals(Arrays.asList("最新课程", "推荐课程"), titles(list));
        assertEquals(17, feed(list).getData().get(6).getItemType());
        // Three requests bring 24 lessons, and no fourth request follows.
        endsAfter(list, "api/microlesson/queryList", 3);
        assertEquals(24, count(list, 19));

        tap(row(list, indexOf(list, 19, 0) + 1, R.id.item_all));
        Intent lesson = next(main);
        // The second lesson row carries id 402 and type 2 as extras.
        assertEquals(402, lesson.getIntExtra("id", 0));
        assertEquals(2, lesson.getIntExtra("type", 0));
        // Watched, the lesson comes back as the last one after a refresh.
        CourseDetailActivity detail = start(CourseDetailActivity.class, lesson);
        // Waiting for the title makes sure the detail page has loaded the lesson before the
        // refresh.
        waitFor(() -> "头发的分组画法".equals(String.valueOf(detail.titleText.getText())));
        refresh(3);
        // After the refresh, the list starts again with 20 lessons plus one type-18 row at index
        // 1.
        scrollUntil(list, () -> count(list, 18) == 1 && count(list, 19) == 20);
        assertEquals(18, feed(list).getData().get(1).getItemType());
        tap(row(list, 1, R.id.mLastLook));
        assertEquals(402, next(main).getIntExtra("id", 0));
    }

    @Test
    public void dailyLearnSkipsFailedStepsAlsoAfterARefresh() {
        openTab();
        RecyclerView list = page(3, R.id.mRecycleView);
        // Loading all 24 lessons first means that dropping back to 20 can only come from the
        // refresh.
        scrollUntil(list, () -> count(list, 19) == 24);
        // The paths fail only from here on, so only the refresh meets the failures.
        backend.failing.addAll(Arrays.asList("api/homePage/queryBannerList", "api/microlesson/queryLessonLog"));
        refresh(3);
        // The banner row is gone, while the lessons and both section titles still come back.
        waitFor(() -> count(list, 19) == 20 && count(list, -3) == 0);
        assertEquals(Arrays.asList("最新课程", "推荐课程"), titles(list));
    }
}
