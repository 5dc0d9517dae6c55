/*
 * Robolectric tests for the picture-lesson screens: the level tabs with paged lesson lists,
 * collecting, the member gate, the collection list, and the lesson detail with its works, outside
 * events and homework posting. The level helper waits until a tab's adapter holds a given number
 * of rows. assertOpensDetail checks the id and title extras of the next started detail Intent, and
 * detail opens a lesson and waits for its first works page. Sign-in state set through the
 * DrawingTestSupport helpers decides which branch each screen takes, so every test signs in, or
 * not, before it starts an activity.
 */
package com.zalsavio.client.ui.drawing.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.drawing.DrawingTestSupport;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.ui.social.post.PostDrawActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PictureStudyTest extends DrawingTestSupport {
    /**
     * Filled by onFailed only while this test is registered with EventBus, so an empty list after
     * posting means no subscriber threw.
     */
    private final List<Throwable> failed = new ArrayList<>();

    @Subscribe
    public void onFailed(SubscriberExceptionEvent event) {
        // EventBus posts a SubscriberExceptionEvent when a subscriber method throws, so an
        // exception that would otherwise go unseen ends up here for the test to check.
        failed.add(event.throwable);
    }

    private static PictureStudyFragment level(PictureStudyActivity activity, int index, int rows) {
        // The fragment list is indexed by tab, so index must match the tab whose rows are awaited.
        // The adapter is null until the fragment creates it, which is why the wait checks for null
        // first.
        PictureStudyFragment page = (PictureStudyFragment) activity.fragments.get(index);
        waitFor(() -> page.listAdapter != null && page.listAdapter.getData().size() == rows);
        return page;
    }

    /**
     * Takes the next started intent off the queue, so use it once per tap that opens a lesson.
     */
    private static void assertOpensDetail(android.app.Activity from, int id, String title) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PictureStudyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", 0));
        assertEquals(title, next.getStringExtra("title"));
    }

    @Test
    public void listsLessonsByLevelPageByPageCollectsOpensAndResumes() {
        signIn("13800000001");
        PictureStudyActivity lessons = start(PictureStudyActivity.class, null).get();
        // The bar for the last studied lesson is hidden before any lesson has been opened in this
        // test.
        assertEquals(View.GONE, lessons.rlLast.getVisibility());
        PictureStudyFragment all = level(lessons, 0, 20);
        all.mRecyclerView.scrollToPosition(19);
        // Scrolling to index 19 of the first 20 rows loads the next page; 24 in total means the
        // second page holds 4.
        waitFor(() -> all.listAdapter.getData().size() == 24);
        assertEquals("光影", ((android.widget.TextView) row(all.mRecyclerView, 0, R.id.mTag3)).getText().toString());

        tap(row(all.mRecyclerView, 1, R.id.iv_collect));
        PicturesMenuBean.DataBean second = all.listAdapter.getItem(1);
        // The bean is held as an object, so the wait only passes if the adapter changes that same
        // bean in place.
        waitFor(() -> second.getIsCollect() == 1);

        tap(row(all.mRecyclerView, 0, R.id.rl_item));
        Intent opened = shadowOf(lessons).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("id", 0));
        // Collected on the lesson's own page, the lesson is marked in the list too.
        PictureStudyDetailActivity detail = start(PictureStudyDetailActivity.class, opened).get();
        waitFor(() -> detail.studyDetail != null);
        tap(detail.ivRight);
        // The list row picks up a collect made on the detail screen without the fragment being
        // reopened.
        waitFor(() -> all.listAdapter.getItem(0).getIsCollect() == 1);

        // The VIP level lists the member lessons only.
        lessons.mViewPager.setCurrentItem(4);
        // setCurrentItem does not wait for data, so level waits for the VIP tab's 6 rows.
        PictureStudyFragment vip = level(lessons, 4, 6);
        assertTrue(vip.listAdapter.getData().stream().allMatch(lesson -> lesson.getIsMember() == 1));

        // The "select" extra picks the starting tab, here index 2. The bar then names lesson 1,
        // the lesson opened earlier in this test.
        PictureStudyActivity again = start(PictureStudyActivity.class, new Intent().putExtra("select", 2)).get();
        assertEquals(2, again.mViewPager.getCurrentItem());
        level(again, 2, 8);
        assertEquals(View.VISIBLE, again.rlLast.getVisibility());
        assertEquals("上次学到 Q版人物头部图文讲解", again.mLastTitle.getText().toString());
        tap(again.mLastPost);
        assertOpensDetail(again, 1, "Q版人物头部图文讲解");
    }

    /**
     * Joins the text of each visible tag view, each followed by a comma: two visible tags "a" and
     * "b" give "a,b,", and none give "".
     */
    private static String tags(android.view.View row) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.mTag1, R.id.mTag2, R.id.mTag3, R.id.mTag4}) {
            android.widget.TextView tag = row.findViewById(id);
            shown.append(tag.getVisibility() == View.VISIBLE ? tag.getText() + "," : "");
        }
        return shown.toString();
    }

    @Test
    public void aRecycledLessonRowShowsTheTagsOfItsNewLesson() {
        PictureStudyActivity lessons = start(PictureStudyActivity.class, null).get();
        PictureStudyFragment all = level(lessons, 0, 20);
        // Running convert repeatedly on one holder acts like a recycled row, so each call has to
        // clear tags left from the last lesson.
        com.chad.library.adapter.base.BaseViewHolder holder = (com.chad.library.adapter.base.BaseViewHolder)
                all.mRecyclerView.findViewHolderForAdapterPosition(1);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Each pair is a typeList JSON array and the tags expected. There are four tag views, so
        // five tags show only the first four, and the empty list must hide all four that the
        // lesson before it filled.
        for (String[] lesson : new String[][]{{"[\"a\"]", "a,"}, {"[\"a\",\"b\"]", "a,b,"},
                {"[\"a\",\"b\",\"c\",\"d\",\"e\"]", "a,b,c,d,"}, {"[]", ""}}) {
            all.listAdapter.convert(holder, gson.fromJson("{\"title\":\"t\",\"typeList\":" + lesson[0] + "}",
                    PicturesMenuBean.DataBean.class));
            assertEquals(lesson[1], tags(holder.itemView));
        }
    }

    @Test
    public void memberLessonsOpenForMembersOnlyAndListsNeedSignIn() {
        PictureStudyActivity lessons = start(PictureStudyActivity.class, null).get();
        PictureStudyFragment all = level(lessons, 0, 20);
        // Row 3 is a member lesson. When tapped while signed out, it starts the sign-in screen,
        // and the test completes that screen.
        tap(row(all.mRecyclerView, 3, R.id.rl_item));
        Intent signInScreen = shadowOf(lessons).getNextStartedActivity();
        signInThroughTheScreen(signInScreen, "13800000001");

        tap(row(all.mRecyclerView, 3, R.id.rl_item));
        // Signed in without membership, the tap starts nothing and shows a dialog instead.
        assertNull(shadowOf(lessons).getNextStartedActivity());
        assertEquals("开通会员", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());

        signInAsMember();
        tap(row(all.mRecyclerView, 3, R.id.rl_item));
        assertOpensDetail(lessons, 4, "手部结构图文讲解");
    }

    @Test
    public void myCollectionListsCollectedLessonsToOpenAndUncollect() {
        signIn("13800000001");
        PictureStudyActivity lessons = start(PictureStudyActivity.class, null).get();
        PictureStudyFragment all = level(lessons, 0, 20);
        tap(row(all.mRecyclerView, 0, R.id.iv_collect));
        waitFor(() -> all.listAdapter.getItem(0).getIsCollect() == 1);
        tap(row(all.mRecyclerView, 2, R.id.iv_collect));
        waitFor(() -> all.listAdapter.getItem(2).getIsCollect() == 1);

        tap(lessons.ivRight);
        Intent mine = shadowOf(lessons).getNextStartedActivity();
        PictureStudyCollectActivity collection = start(PictureStudyCollectActivity.class, mine).get();
        // Two lessons were collected; the one collected second, id 3, comes first.
        waitFor(() -> collection.listAdapter.getData().size() == 2);
        assertEquals("我的收藏", collection.tvTitle.getText().toString());
        assertEquals(3, collection.listAdapter.getItem(0).getId());
        tap(row(collection.mRecyclerView, 0, R.id.iv_collect));
        // Uncollecting changes the row in place, and the row stays listed until the screen is
        // opened again.
        waitFor(() -> collection.listAdapter.getItem(0).getIsCollect() == 0);
        // a second tap within half a second of the last is ignored
        long tapped = System.currentTimeMillis();
        // 600 ms clears the half-second window with a margin, so the next tap counts.
        waitFor(() -> System.currentTimeMillis() - tapped > 600);
        tap(row(collection.mRecyclerView, 1, R.id.rl_item));
        assertOpensDetail(collection, 1, "Q版人物头部图文讲解");

        // A new collection screen loads again and now holds only id 1.
        PictureStudyCollectActivity again = start(PictureStudyCollectActivity.class, null).get();
        waitFor(() -> again.listAdapter.getData().size() == 1);
        assertEquals(1, again.listAdapter.getItem(0).getId());
    }

    private PictureStudyDetailActivity detail(int id, String title) {
        PictureStudyDetailActivity lesson = start(PictureStudyDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("title", title)).get();
        // A page index above 1 means the load-more helper has moved past its first page, so the
        // works lists can be read.
        waitFor(() -> lesson.studyDetail != null && lesson.loadMoreHelper.getPageIndex() > 1);
        return lesson;
    }

    private static VideoStudyBean.TypeSocial work(PictureStudyDetailActivity lesson, int position) {
        // The position is an adapter item index and is one behind the row index passed to row.
        return (VideoStudyBean.TypeSocial) lesson.studyAdapter.getItem(position);
    }

    @Test
    public void showsAPictureLessonToCollectWithItsWorksToLikeDeleteAndOpen() {
        signIn("13800000001");
        PictureStudyDetailActivity lesson = detail(1, "Q版人物头部图文讲解");
        assertEquals("Q版人物头部图文讲解", lesson.mTitle.getText().toString());
        assertEquals("上传作业", lesson.mStatus.getText().toString());
        assertEquals("同学作业(3)", lesson.yourWorksRadio.getText().toString());
        // The counter reads the current picture over the total, 1 of 3.
        assertEquals("1/3", lesson.pictureNumText.getText().toString());
        assertTrue(lesson.detailWebView.getUrl().endsWith("picture_1.html"));
        // Before the works tab is chosen, the first adapter item is the teacher's assignment.
        assertTrue(lesson.studyAdapter.getItem(0) instanceof VideoStudyBean.TypeTeacherWork);

        tap(lesson.ivRight);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(lesson.mAsk);
        // The ask button opens the mini program path kept in Constants.
        assertEquals(Constants.MINI_PROGRAM_PATH, WeChat.lastMiniProgram());
        // A click on the first pager picture opens a dialog, which is dismissed before the test
        // goes on.
        lesson.viewPager.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        tap(lesson.yourWorksRadio);
        assertEquals(3, lesson.studyAdapter.getData().size());
        VideoStudyBean.TypeSocial first = work(lesson, 0);
        // row counts one ahead of the adapter item index, so row 1 holds work 0, the bean held in
        // first.
        tap(row(lesson.mRecyclerView, 1, R.id.layout_like));
        waitFor(() -> first.getLikeFlag() == 1);
        assertEquals("1001", work(lesson, 1).getUserId());
        tap(row(lesson.mRecyclerView, 2, R.id.social_item_menu));
        choose("删除");
        // Deleting the signed-in user's own work (row 2, work 1) drops the label count from 3 to 2
        // and removes the row.
        waitFor(() -> "同学作业(2)".contentEquals(lesson.yourWorksRadio.getText()));
        assertEquals(2, lesson.studyAdapter.getData().size());
        tap(row(lesson.mRecyclerView, 2, R.id.rl_item));
        Intent opened = shadowOf(lesson).getNextStartedActivity();
        assertEquals(SocialDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(work(lesson, 1).getId(), opened.getIntExtra("id", 0));
        // The type extra is 1 for a picture lesson's work; the same tap in the video test gives 0.
        assertEquals(1, opened.getIntExtra("type", 0));
    }

    @Test
    public void likesAndDeletesFromElsewhereReachTheLessonWhileItsTeacherRowShows() {
        signIn("13800000001");
        PictureStudyDetailActivity lesson = detail(1, "Q版人物头部图文讲解");
        EventBus.getDefault().register(this);
        // Both events refer to the id of the first work: a like event, then a delete event.
        int id = ((VideoStudyBean.TypeSocial) lesson.userWorks.getData().get(0)).getId();
        EventBus.getDefault().post(new com.zalsavio.client.event.WorksLikeEvent(id, 1, 9));
        EventBus.getDefault().post(new com.zalsavio.client.event.DelSocailEvent(id));
        // The label is checked at once with no wait, so the delete has reached it by the time post
        // returns.
        assertEquals("同学作业(2)", lesson.yourWorksRadio.getText().toString());
        // Neither event may make a subscriber throw while the teacher row leads the list.
        assertTrue(failed.isEmpty());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void homeworkShotForAPictureLessonJoinsItsWorks() throws Exception {
        signIn("13800000002");
        photo("shot.png", 1);
        PictureStudyDetailActivity lesson = detail(1, "Q版人物头部图文讲解");
        tap(lesson.mStatus);
        choose("拍摄");
        Intent post = shadowOf(lesson).getNextStartedActivity();
        assertEquals(PostDrawActivity.class.getName(), post.getComponent().getClassName());
        // workType 2 marks homework for a picture lesson, while the video lesson sends 0 with a
        // workId.
        assertEquals(2, post.getIntExtra("workType", 0));
        assertEquals(1, post.getParcelableArrayListExtra("photos").size());
        PostDrawActivity composer = start(PostDrawActivity.class, post).get();
        composer.etInput.setText("按步骤画完了");
        tap(composer.tvRight);
        // Posting from the composer updates the lesson screen that is still open: 3 works become
        // 4, and the new one comes first.
        waitFor(() -> "同学作业(4)".contentEquals(lesson.yourWorksRadio.getText()));
        assertEquals("按步骤画完了", work(lesson, 0).getIntroduction());
        // A freshly opened detail also lists it first, so the post was stored and did not only
        // change the open screen.
        assertEquals("按步骤画完了", ((VideoStudyBean.TypeSocial) detail(1, "Q版人物头部图文讲解").userWorks.getData().get(0)).getIntroduction());
    }
}
