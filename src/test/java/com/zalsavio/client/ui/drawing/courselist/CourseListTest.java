/*
 * Tests CourseListActivity, a three-page pager of series. page waits for the three fragments and
 * then for the chosen page's menu. tapLesson opens a chapter row if its lesson list is hidden and
 * taps one lesson. assertOpened consumes the next started intent and checks that it opens
 * VideoStudyActivity with the given id, title and type. The tests cover opening on the asked
 * series, switching tabs, storing the last lesson in shared preferences for resuming, the ask
 * button's mini program, and the sign-in and membership gates.
 */
package com.zalsavio.client.ui.drawing.courselist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.stub.SignInActivity;
import com.zalsavio.client.ui.drawing.video.VideoStudyActivity;
import com.zalsavio.client.ui.drawing.DrawingTestSupport;
import com.zalsavio.client.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CourseListTest extends DrawingTestSupport {

    private CourseListFragment page(CourseListActivity activity, int index) {
        // Both waits poll, because the fragment list and each page's menu are filled after the
        // screen starts.
        waitFor(() -> activity.fragments.size() == 3);
        CourseListFragment fragment = (CourseListFragment) activity.fragments.get(index);
        waitFor(() -> fragment.videoMenu != null);
        return fragment;
    }

    /** Opens the chapter at the position and taps its lesson at the index. */
    private static void tapLesson(CourseListFragment series, int chapter, int lesson) {
        View toggle = row(series.mRecyclerView, chapter, R.id.rl_change);
        RecyclerView lessons = (RecyclerView) row(series.mRecyclerView, chapter, R.id.mRecyclerView);
        // The toggle is tapped only when the list is not visible, so a chapter that is already
        // open is left as it is.
        if (lessons.getVisibility() != android.view.View.VISIBLE) {
            tap(toggle);
        }
        tap(row(lessons, lesson, R.id.rl_item));
    }

    private static void assertOpened(CourseListActivity activity, int id, String title, int type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoStudyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", 0));
        assertEquals(title, next.getStringExtra("title"));
        assertEquals(type, next.getIntExtra("type", -1));
    }

    @Test
    public void opensOnTheAskedSeriesSwitchesTabsOpensAndContinuesALesson() {
        signIn("13800000001");
        CourseListActivity activity = start(CourseListActivity.class, new Intent().putExtra("type", 1)).get();
        CourseListFragment series = page(activity, 1);
        // The type extra of 1 selects pager page 1 on opening.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals("人物绘画进阶", series.titleView.getText().toString());
        assertEquals("1820人已学", series.peopleView.getText().toString());
        assertEquals(3, series.adapter.getData().size());
        assertTrue(series.mPlayer.getUrl().endsWith("series_1.mp4"));
        assertEquals("开始学习", series.mStatus.getText().toString());

        // The tab strip's first child holds one view per tab. Child 2 switches to page 2, and
        // child 1 switches back so series is current again.
        tap(((ViewGroup) activity.tablayout.getChildAt(0)).getChildAt(2));
        assertEquals(2, activity.mViewPager.getCurrentItem());
        assertEquals("色彩与光影", page(activity, 2).titleView.getText().toString());
        tap(((ViewGroup) activity.tablayout.getChildAt(0)).getChildAt(1));

        tapLesson(series, 1, 0);
        assertOpened(activity, 11, "头部比例", 1);
        // The chosen lesson is marked and kept for "continue".
        waitFor(() -> String.valueOf(SharedPreferenceUtil.get(activity, "videoStudyLastData", "")).contains("头部比例"));

        tap(series.mAsk);
        assertEquals(Constants.MINI_PROGRAM_ID, WeChat.lastMiniProgram());

        // A new activity reads the stored lesson. Series 1 now shows 继续学习 while series 0 still
        // shows 开始学习, and tapping the status reopens lesson 11.
        CourseListActivity again = start(CourseListActivity.class, new Intent().putExtra("type", 1)).get();
        CourseListFragment resumed = page(again, 1);
        assertEquals("继续学习", resumed.mStatus.getText().toString());
        assertEquals("开始学习", page(again, 0).mStatus.getText().toString());
        tap(resumed.mStatus);
        assertOpened(again, 11, "头部比例", 1);
    }

    @Test
    public void lessonsNeedSignInAndMemberLessonsAMember() {
        CourseListActivity activity = start(CourseListActivity.class, new Intent().putExtra("type", 1)).get();
        CourseListFragment series = page(activity, 1);
        tapLesson(series, 1, 0);
        Intent signInScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), activity.getPackageManager().resolveActivity(signInScreen, 0).activityInfo.name);
        signInThroughTheScreen(signInScreen, "13800000001");

        tapLesson(series, 1, 1);
        // Signed in but not a member, tapping the member lesson starts no screen and shows the
        // membership dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog vip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertEquals("开通会员", shadowOf(vip).getTitle().toString());
        vip.dismiss();

        signInAsMember();
        // Signing in through the screen after makeVip leaves vipStatus at 1, so the same lesson
        // now opens as id 12.
        assertEquals(1, Constants.User.vipStatus);
        tapLesson(series, 1, 1);
        assertOpened(activity, 12, "五官位置", 1);
    }
}
