/*
 * Tests the drawing tab of MainActivity. drawingTab switches to the tab and waits until the class
 * strip's adapter holds three entries. It then keeps scrolling the grid to its last row until
 * pageType is 2 and six rows are present. The tests tap strip entries, buttons and banners and
 * check, through next or the WeChat provider, which screen or mini program each one opens. They
 * also check how a failed banner request ends the grid and how the class-lesson pager splits
 * lessons into pages.
 */
package com.zalsavio.client.ui.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;
import com.zalsavio.client.ui.drawing.advancedclass.AdvancedClassFragment;
import com.zalsavio.client.ui.drawing.courselist.CourseListActivity;
import com.zalsavio.client.ui.drawing.cutkey.CutKeyActivity;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.widgets.CustomViewPager;

import org.junit.Test;

public class DrawCourseTest extends DrawingTestSupport {

    /** Opens the drawing tab of the main screen and scrolls its grid to the end until it is whole. */
    private DrawCourseFragment drawingTab(MainActivity main) {
        tap(main.findViewById(R.id.rb_course));
        // Index 1 of main.fragments is the drawing tab's fragment.
        DrawCourseFragment tab = (DrawCourseFragment) main.fragments.get(1);
        waitFor(() -> tab.newClassAdapter != null && tab.newClassAdapter.getData().size() == 3);
        waitFor(() -> {
            // The grid is scrolled on every poll, so each newly added section is scrolled past as
            // well until the last section has loaded.
            tab.mRecycleView.scrollToPosition(tab.studyAdapter.getItemCount() - 1);
            return tab.pageType == 2 && tab.studyAdapter.getData().size() == 6;
        });
        return tab;
    }

    private static Intent next(MainActivity main, Class<?> screen) {
        // Consumes the next started intent and fails unless it names the expected class.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theDrawingTabFillsItsStripEntriesAndGridSectionBySection() {
        MainActivity main = start(MainActivity.class, null).get();
        DrawCourseFragment tab = drawingTab(main);
        // follow-drawing row, class-lesson pager, then the 督学课 title and its three banners
        assertEquals(6, ((VideoStudyBean.FollowDrawBeanClass) tab.studyAdapter.getItem(0)).getBean().size());
        assertEquals(7, ((VideoStudyBean.AdvancedClassBeanClass) tab.studyAdapter.getItem(1)).getDataBeans().size());
        assertEquals("督学课", ((VideoStudyBean.NormalTitleClass) tab.studyAdapter.getItem(2)).getTitle());
        assertEquals("板绘督学课", ((VideoStudyBean.BannersBean) tab.studyAdapter.getItem(3)).getTitle());

        // The grid is scrolled back to the top so that row can find the strip's views.
        tab.mRecycleView.scrollToPosition(0);
        // The entries are tapped in the order 1, 0, 2. Each next call consumes its own intent:
        // type 1, then type 0, then a web page.
        tap(row(tab.classRecycle, 1, R.id.rl_video_all));
        assertEquals(1, next(main, CourseListActivity.class).getIntExtra("type", -1));
        tap(row(tab.classRecycle, 0, R.id.rl_video_all));
        assertEquals(0, next(main, CourseListActivity.class).getIntExtra("type", -1));
        tap(row(tab.classRecycle, 2, R.id.rl_video_all));
        next(main, WebViewActivity.class);

        tap(tab.keyButton);
        next(main, CutKeyActivity.class);
        tap(tab.newTag);
        assertEquals(Constants.miniProgramPath, WeChat.lastMiniProgram());
        // The number of launches recorded before tapping brush while signed out. The same number
        // afterwards shows that the signed-out tap opened sign-in and launched no mini program.
        int asked = WeChat.miniPrograms().size();
        tap(tab.brushButton);
        assertTrue(main.getPackageManager().resolveActivity(shadowOf(main).getNextStartedActivity(), 0)
                .activityInfo.name.endsWith("SignInActivity"));
        assertEquals(asked, WeChat.miniPrograms().size());
        signIn("13800000001");
        tap(tab.brushButton);
        assertEquals(Constants.miniProgramPath, WeChat.lastMiniProgram());

        // a banner with a page opens it; one without opens its mini program
        tap(row(tab.mRecycleView, 4, R.id.iv_ad));
        assertTrue(next(main, WebViewActivity.class).toUri(0).contains("banner_10.html"));
        tap(row(tab.mRecycleView, 5, R.id.iv_ad));
        assertEquals("pages/course/index?id=11", WeChat.lastMiniProgram());
    }

    @Test
    public void aFailedBannerRequestEndsTheGrid() {
        // Every banner-list request now fails, so the grid ends without its banner section.
        backend.failing.add("api/homePage/queryBannerList");
        MainActivity main = start(MainActivity.class, null).get();
        tap(main.findViewById(R.id.rb_course));
        DrawCourseFragment tab = (DrawCourseFragment) main.fragments.get(1);
        waitFor(() -> {
            tab.mRecycleView.scrollToPosition(tab.studyAdapter.getItemCount() - 1);
            return tab.pageType == 2;
        });
        // Only the two rows loaded before the banner request remain, yet pageType still reaches 2.
        assertEquals(2, tab.studyAdapter.getData().size());
    }

    private static AdvancedClassFragment classPage(DrawCourseFragment tab, int firstLesson) {
        // Finds a page fragment by the id of its first lesson. Throws NoSuchElementException if
        // that page has not been created.
        return (AdvancedClassFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdvancedClassFragment && ((AdvancedClassFragment) f).videoBean.getData().get(0).getId() == firstLesson)
                .findFirst().get();
    }

    @Test
    public void theClassLessonPagerOpensALessonsCourse() {
        MainActivity main = start(MainActivity.class, null).get();
        DrawCourseFragment tab = drawingTab(main);
        CustomViewPager pager = (CustomViewPager) row(tab.mRecycleView, 2, R.id.mViewPager);
        // Seven lessons make four pages: three of two, and the last lesson on a page of its own.
        assertEquals(4, pager.getAdapter().getCount());
        // Moving to page 3 creates it, and its only lesson is 307. Page 1 holds 303 and 304, so
        // its row 1 opens course 304 with type 0.
        pager.setCurrentItem(3);
        assertEquals(1, classPage(tab, 307).videoBean.getData().size());
        pager.setCurrentItem(1);
        AdvancedClassFragment page = classPage(tab, 303);
        RecyclerView lessons = page.mRecycleView;
        tap(row(lessons, 1, R.id.item_all));
        Intent course = next(main, CourseDetailActivity.class);
        assertEquals(304, course.getIntExtra("id", 0));
        assertEquals(0, course.getIntExtra("type", -1));
    }
}
