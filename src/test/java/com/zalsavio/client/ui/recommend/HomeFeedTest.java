/*
 * Exercises the home feed of the recommend tab against the local test backend, using helpers from
 * RecommendTestSupport. The tests cover the feed's sections, which load one after another, and how
 * a failing section is asked again and then dropped. They also cover taps on banners, header
 * cards, section rows and the festival icon, and the adapters reusing view holders. Finally they
 * cover a live class, whose state follows the looper clock. Constants.FestivalAD is static and
 * shared by every test, so noFestival clears it after each one. Rows are found by item type with
 * indexOf and count, and title rows are read with titles.
 */
package com.zalsavio.client.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;

import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.common.Constants;
import com.zalsavio.client.module.recommend.StudentWorksBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.ui.recommend.popular.RecommendPopularRvAdapter;
import com.zalsavio.client.ui.recommend.popular.StudentWorkAdapter;
import com.zalsavio.client.widgets.AutoViewPager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Home;

/** The home feed (官方推荐, RecommendPopularFragment with ExperienceStudyAdapter): R2 to R7. */
public class HomeFeedTest extends RecommendTestSupport {

    /**
     * Opens the recommend tab and returns the feed list of its first page. Most tests start here.
     */
    private RecyclerView home() {
        openTab();
        return page(0, R.id.mRecyclerView);
    }

    /**
     * Root view of the first child fragment of the RecommendFragment at main index 0. It holds the
     * pull-to-refresh frame and the festival icon, which sit outside the feed list.
     */
    private View homeView() {
        return ((RecommendFragment) main.fragments.get(0)).fragments.get(0).getView();
    }

    /**
     * Finds a nested list inside feed row index, then waits until that list has laid out the inner
     * position. Without the wait, an inner cell that is not bound yet would give a null holder.
     */
    private static View inner(RecyclerView list, int index, int listId, int position, int id) {
        RecyclerView strip = (RecyclerView) row(list, index, listId);
        waitFor(() -> strip.findViewHolderForAdapterPosition(position) != null);
        return strip.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @After
    public void noFestival() {
        // prizeOpen is static, and one test sets it to 1. Resetting it keeps the festival icon
        // from showing in the tests that follow.
        Constants.FestivalAD.prizeOpen = 0;
    }

    @Test
    public void feedLoadsItsSectionsOneAfterAnotherAndRefreshes() {
        signIn("13800000001");
        RecyclerView list = home();
        // The header reports 12 of 50 done, and the percentage is derived from the same numbers:
        // 12 / 50 = 0.24, shown as "24%".
        waitFor(() -> "12/50".equals(text(feed(list).getHeaderLayout().findViewById(R.id.tv_fifty_total_num))));
        assertEquals("24%", text(feed(list).getHeaderLayout().findViewById(R.id.tv_fifty_persent)));
        assertEquals(3, feed(list).getData().get(0).getItemType());

        // Scrolling goes on until the student-works row, type 14, appears. Sections are only added
        // as the list reaches its end.
        scrollUntil(list, () -> count(list, 14) == 1);
        assertEquals(Arrays.asList("训练营", "绘画过程", "大触直播课", "学员作品"), titles(list));
        assertEquals(Arrays.asList(12, 19, 19, 19, 19, -19), types(list, indexOf(list, 12, 0), 6));
        assertEquals(1, count(list, -6));
        assertEquals(1, count(list, -12));
        // After the student works the list has ended: scrolling adds nothing more.
        for (int i = 0; i < 3; i++) {
            // Scrolls to the last row three times. The always-true waitFor lets pending work on
            // the looper run, so a further load would show up in the size check.
            list.scrollToPosition(feed(list).getItemCount() - 1);
            waitFor(() -> true);
        }
        assertEquals(14, feed(list).getData().size());

        // Pulling down starts over from the carousel.
        ((PtrFrameLayout) homeView().findViewById(R.id.mPtrFrame)).autoRefresh();
        waitFor(() -> feed(list).getData().size() == 1);
        // Two homePage requests: one for the first load and one for the refresh.
        assertEquals(2, requests("api/homePage/homePage"));
        assertTrue(MobclickAgent.getEvents().contains("home_down_refresh"));
    }

    /**
     * Copies the item types of n rows starting at from. subList throws if from + n is past the end
     * of the data.
     */
    private static List<Integer> types(RecyclerView list, int from, int n) {
        return Arrays.asList(feed(list).getData().subList(from, from + n).stream().map(r -> r.getItemType()).toArray(Integer[]::new));
    }

    @Test
    public void failedSectionsAreAskedOnceMoreThenSkipped() {
        // Requests to paths in backend.failing fail. Each failing section is asked twice and then
        // left out, so only two titles remain.
        backend.failing.addAll(Arrays.asList("api/homePage/queryBannerList", "api/livelesson/queryLiveLesson"));
        RecyclerView list = home();
        scrollUntil(list, () -> titles(list).contains("新手入门课程"));
        assertEquals(Arrays.asList("绘画过程", "新手入门课程"), titles(list));
        // (The drawing tab, made beside this one, asks for banners too.)
        assertTrue(requests("api/homePage/queryBannerList") >= 2);
        assertEquals(2, requests("api/livelesson/queryLiveLesson"));
        // R7: a series course opens its course list, a single course its web page.
        int course = indexOf(list, 8, 0);
        tap(row(list, course, R.id.rl_video_all));
        Intent next = next(main);
        assertEquals("CourseListActivity", screen(next));
        assertEquals(0, next.getIntExtra("type", -1));
        // The single course opens whatever URL this static holds when it is tapped, so the URL is
        // set before the tap.
        com.client.ytkorean.library_base.constants.Constants.NewVideoClass.jumpUrl = backend.baseUrl() + "files/new_class_3.html";
        tap(row(list, course + 2, R.id.rl_video_all));
        assertEquals(backend.baseUrl() + "files/new_class_3.html", next(main).getStringExtra("url"));

        // Refreshed with the beginner courses failing too, the trial classes close the feed.
        backend.failing.add("api/novicecourse/queryIntroductoryCourse");
        ((PtrFrameLayout) homeView().findViewById(R.id.mPtrFrame)).autoRefresh();
        // A refresh first empties the feed down to one row, and the sections then load again from
        // there.
        waitFor(() -> feed(list).getData().size() == 1);
        scrollUntil(list, () -> titles(list).contains("体验课程"));
        assertEquals(Arrays.asList("绘画过程", "体验课程"), titles(list));
        // With the beginner courses failing as well, the feed now ends on a row of type 10.
        assertEquals(10, feed(list).getData().get(feed(list).getData().size() - 1).getItemType());
        // The two trial rows sit next to each other. The first opens a web page, and the second
        // opens a mini program because it has no page.
        int trial = indexOf(list, 1, 0);
        tap(row(list, trial, R.id.iv_ad));
        assertEquals(backend.baseUrl() + "files/trial_201.html", next(main).getStringExtra("url"));
        tap(row(list, trial + 1, R.id.iv_ad));
        assertEquals("pages/trial/index?id=202", WeChat.lastMiniProgram());
        assertTrue(MobclickAgent.getEvents().contains("home_tiyan"));
    }

    @Test
    public void bannersOpenTheirPageOrMiniProgramAndTakeAVote() {
        signIn("13800000001");
        RecyclerView list = home();
        AutoViewPager pager = (AutoViewPager) row(list, 0, R.id.mAutoViewPager);
        // The carousel pages are found by tag, and the tag is the page position. Jumping without
        // animation and then idling the main looper lays out page 30 before the tap.
        pager.setCurrentItem(30, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(pager.findViewWithTag(30).findViewById(R.id.iv_ad));
        Intent web = next(main);
        assertEquals("WebViewActivity", screen(web));
        assertEquals(backend.baseUrl() + "files/home_banner_101.html", web.getStringExtra("url"));
        // The banner's extra text is passed on to the web screen as bottomText.
        assertEquals("添加老师微信", web.getStringExtra("bottomText"));
        // The tap is reported as the custom event "banner".
        waitFor(() -> backend.requests.contains("api/event/report"));

        // The vote banner: a vote shows the shares with it counted, and the pager stays.
        pager.setCurrentItem(31, false);
        shadowOf(Looper.getMainLooper()).idle();
        View vote = pager.findViewWithTag(31);
        assertEquals("厚涂", text(vote.findViewById(R.id.btn_left)));
        tap(vote.findViewById(R.id.btn_left));
        assertEquals(View.VISIBLE, vote.findViewById(R.id.rl_result).getVisibility());
        assertEquals(View.GONE, vote.findViewById(R.id.rl_btn).getVisibility());
        // After the vote on the left choice the shares read 75% and 25%. The result view replaces
        // the buttons.
        assertEquals("75%", text(vote.findViewById(R.id.tv_banner_left)));
        assertEquals("25%", text(vote.findViewById(R.id.tv_banner_right)));
        // Nine seconds of looper time pass, yet the pager stays on 31: after a vote the carousel
        // does not move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(31, pager.getCurrentItem());

        // A banner with no page opens its mini program.
        pager.setCurrentItem(32, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(pager.findViewWithTag(32).findViewById(R.id.iv_ad));
        assertEquals("pages/course/index?id=103", WeChat.lastMiniProgram());
    }

    @Test
    public void headerCardsAndTheFestivalIconOpenTheirScreens() {
        // The festival icon only shows while prizeOpen is 1. The base URL is put into the jump URL
        // so the link points at the test backend.
        Constants.FestivalAD.prizeOpen = 1;
        Constants.FestivalAD.jumpUrl = "{base}files/festival.html".replace("{base}", backend.baseUrl());
        RecyclerView list = home();
        View header = feed(list).getHeaderLayout();
        tap(header.findViewById(R.id.rl_right));
        assertEquals("PictureStudyActivity", screen(next(main)));
        tap(header.findViewById(R.id.rl_bottom));
        assertEquals("MaterialLibraryActivity", screen(next(main)));
        tap(header.findViewById(R.id.rl_fifty_tones));
        // The fifty-tones card starts no activity; it switches the main pager to tab 1.
        assertEquals(1, main.mViewPager.getCurrentItem());

        View festival = homeView().findViewById(R.id.home_happy);
        assertEquals(View.VISIBLE, festival.getVisibility());
        tap(festival);
        // Signed out, the festival icon only leads to sign-in. After signing in, the same tap
        // opens the festival page with its title.
        assertEquals("com.zalsavio.client.action.SIGN_IN", screen(next(main)));
        signIn("13800000001");
        tap(festival);
        Intent web = next(main);
        assertEquals(backend.baseUrl() + "files/festival.html", web.getStringExtra("url"));
        assertEquals("最新活动", web.getStringExtra("title"));
    }

    @Test
    public void sectionRowsOpenTheirScreens() {
        RecyclerView list = home();
        scrollUntil(list, () -> count(list, 14) == 1);
        // Training camp: a card opens its page or mini program, "more" the material library.
        int camp = indexOf(list, -6, 0);
        tap(inner(list, camp, R.id.mRecycle, 0, R.id.item_all));
        assertEquals(backend.baseUrl() + "files/banner_1.html", next(main).getStringExtra("url"));
        // The analytics event name joins the section title and the card's URL.
        assertTrue(MobclickAgent.getEvents().contains("click_event:训练营：" + backend.baseUrl() + "files/banner_1.html"));
        tap(inner(list, camp, R.id.mRecycle, 1, R.id.item_all));
        assertEquals("pages/course/index?id=2", WeChat.lastMiniProgram());
        tap(row(list, camp, R.id.mMore));
        assertEquals("MaterialLibraryActivity", screen(next(main)));

        // Drawing process: "more", the big video and a grid cell; "换一批" swaps the videos in place.
        tap(row(list, indexOf(list, 17, camp), R.id.mNormalMore));
        assertEquals("DrawProcessActivity", screen(next(main)));
        int video = indexOf(list, 12, 0);
        tap(row(list, video, R.id.item_teacher_video_all));
        Intent detail = next(main);
        assertEquals("CourseDetailActivity", screen(detail));
        assertEquals(1, detail.getIntExtra("type", -1));
        tap(row(list, video + 1, R.id.item_all));
        assertEquals("CourseDetailActivity", screen(next(main)));
        // Keeps a reference to the row object shown at the video index. After the swap tap, the
        // same index holds a new object, while the row types and section titles stay the same, so
        // the swap happens in place.
        Object shown = feed(list).getData().get(video);
        tap(row(list, indexOf(list, -19, 0), R.id.refresh_item_all));
        waitFor(() -> feed(list).getData().get(video) != shown);
        assertEquals(Arrays.asList(12, 19, 19, 19, 19, -19), types(list, video, 6));
        assertEquals(Arrays.asList("训练营", "绘画过程", "大触直播课", "学员作品"), titles(list));

        // Student works: a thumbnail shows all the works, from the one tapped.
        tap(inner(list, indexOf(list, 14, 0), R.id.mRecycle, 0, R.id.mPicture2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowPicturesDialog);
        waitFor(() -> backend.requests.contains("files/stu_12_2_big.jpg"));
    }

    @Test
    public void reusedRowsShowTheirOwnItemAndNoBannersNoPage() {
        // These adapters are driven directly, outside the feed. The FrameLayout only serves as a
        // parent for inflating rows.
        Activity screen = start(Activity.class, new Intent());
        FrameLayout parent = new FrameLayout(screen);
        Gson gson = new Gson();
        // Student works: five works fill the four slots, a lesson without works shows none.
        StudentWorkAdapter works = new StudentWorkAdapter(gson.fromJson(
                "{data:[{works:[{}]},{works:[{},{},{},{},{}]},{}]}", StudentWorksBean.class).getData());
        // One holder is bound to several positions in turn, so each bind has to reset what the
        // previous one set. Binding 1 work, then 5 works, leaves mPicture4 visible. A lesson with
        // no works list then hides mPicture1.
        BaseViewHolder cell = works.createViewHolder(parent, 0);
        works.bindViewHolder(cell, 0);
        works.bindViewHolder(cell, 1);
        assertEquals(View.VISIBLE, cell.getView(R.id.mPicture4).getVisibility());
        works.bindViewHolder(cell, 2);
        assertEquals(View.INVISIBLE, cell.getView(R.id.mPicture1).getVisibility());

        // A picture lesson with three tags after one with one tag shows all three.
        ExperienceStudyAdapter pictures = new ExperienceStudyAdapter(new ArrayList<>(Arrays.asList(
                gson.fromJson("{typeList:[a]}", PicturesMenuBean.DataBean.class),
                gson.fromJson("{typeList:[a,b,c]}", PicturesMenuBean.DataBean.class))), false);
        // -7 is the view type of picture lessons in ExperienceStudyAdapter. After a one-tag
        // lesson, a three-tag lesson must show all three tag views again.
        BaseViewHolder row = pictures.createViewHolder(parent, -7);
        pictures.bindViewHolder(row, 0);
        pictures.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.mTag2).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.mTag3).getVisibility());

        // An empty banner list makes no page.
        RecommendPopularRvAdapter.ADBannerViewPagerAdapter banners = new RecommendPopularRvAdapter.ADBannerViewPagerAdapter();
        // With an empty banner list, the pager creates no child pages at all.
        banners.banners = new ArrayList<>();
        ViewPager pager = new ViewPager(screen);
        pager.setAdapter(banners);
        screen.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getChildCount());
    }

    /** Lets the looper run a second at a time (its messages come sooner than in real time). */
    private static void waitClock(BooleanSupplier condition) {
        // Each check first moves the looper clock on by one second. Timed messages, such as the
        // live class poll, then run without waiting in real time.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void liveClassIsReservedOnceAndOpensItsPage() {
        // The class starts three hours from now: 3 × 3,600,000 ms = 10,800,000 ms. The row
        // therefore shows a start time and a reserve button.
        long start = System.currentTimeMillis() + 3 * 3600_000;
        Home.scheduleLive(1, start, start + 3600_000);
        RecyclerView list = home();
        scrollUntil(list, () -> indexOf(list, -12, 0) >= 0);
        int live = indexOf(list, -12, 0);
        assertEquals(new SimpleDateFormat("HH:mm 开播").format(new Date(start)), text(row(list, live, R.id.mStartTime)));
        assertEquals("立即预约", text(row(list, live, R.id.mReserve)));
        // Signed out the reservation asks for a sign-in first.
        tap(row(list, live, R.id.mReserve));
        assertEquals("com.zalsavio.client.action.SIGN_IN", screen(next(main)));
        signIn("13800000001");
        tap(row(list, live, R.id.mReserve));
        waitFor(() -> "已预约".equals(text(row(list, live, R.id.mReserve))));
        assertTrue(Home.reserved("1001", 1));
        assertEquals("预约成功", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        // A third tap on a class already reserved sends nothing more. The 300 ms idle gives any
        // such request time to be counted, and saveReserve stays at 1.
        tap(row(list, live, R.id.mReserve));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, requests("api/livelesson/saveReserve"));
        // Before it starts, the class opens its page.
        tap(row(list, live, R.id.online_all));
        assertEquals(backend.baseUrl() + "files/live_1.html", next(main).getStringExtra("url"));
    }

    @Test
    public void liveClassFollowsTheClockToLiveAndReplay() {
        // Class 2 is cancelled first; the end of the test expects exactly one live row.
        Home.cancelLive(2);
        RecyclerView list = home();
        // The class starts 5 minutes and 2 seconds from now (300,000 + 2,000 ms) and lasts one
        // minute. The looper clock reaches the five-minute mark within a few one-second steps.
        long start = System.currentTimeMillis() + 5 * 60_000 + 2000;
        Home.scheduleLive(1, start, start + 60_000);
        scrollUntil(list, () -> indexOf(list, -12, 0) >= 0);
        int live = indexOf(list, -12, 0);
        // Five minutes before the start the poll reloads the class: it is live and opens its stream.
        waitClock(() -> "直播中".equals(text(row(list, live, R.id.mStartTime))));
        assertEquals(View.GONE, row(list, live, R.id.mReserve).getVisibility());
        tap(row(list, live, R.id.online_all));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent stream = next(main);
        assertEquals(Intent.ACTION_VIEW, stream.getAction());
        assertEquals(backend.baseUrl() + "files/live_1.m3u8", stream.getDataString());
        // The class ended early: the poll at its planned end learns it and offers the replay; the
        // last poll (none follows it) swaps the row in place once more.
        Home.scheduleLive(1, start, System.currentTimeMillis() - 1000);
        // Seven minutes of looper time pass beyond the planned end, which is about 6 minutes and 2
        // seconds after scheduling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        waitFor(() -> "查看录播".equals(text(row(list, live, R.id.mStartTime))));
        // The request count is taken after the replay shows. The next seven minutes bring exactly
        // one more request, and the seven after that bring none: polling has stopped.
        int asked = (int) requests("api/livelesson/queryLiveLesson");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        waitFor(() -> requests("api/livelesson/queryLiveLesson") == asked + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertEquals(asked + 1, requests("api/livelesson/queryLiveLesson"));
        assertEquals(1, count(list, -12));
        assertEquals(Arrays.asList("训练营", "绘画过程", "大触直播课", "学员作品"), titles(list));
    }

    @Test
    public void followRowAndAdvancedClassPagerOfTheDrawingTabOpenTheirScreens() {
        openTab();
        // Tab 1 is the drawing tab. Its list holds the follow row, type 15, and the advanced class
        // pager, type -15.
        main.selectTab(1);
        RecyclerView list = main.fragments.get(1).getView().findViewById(R.id.mRecycleView);
        scrollUntil(list, () -> count(list, -15) == 1);
        int follow = indexOf(list, 15, 0);
        assertEquals("跟着画", text(row(list, follow, R.id.mTitle)));
        // Signed out, a follow card only leads to sign-in. Signed in, card 1 opens the steps
        // screen for course id 2.
        tap(inner(list, follow, R.id.mRecycleView, 0, R.id.item_all));
        assertEquals("com.zalsavio.client.action.SIGN_IN", screen(next(main)));
        signIn("13800000001");
        tap(inner(list, follow, R.id.mRecycleView, 1, R.id.item_all));
        Intent steps = next(main);
        assertEquals("FollowStepActivity", screen(steps));
        assertEquals(2, steps.getIntExtra("id", 0));
        tap(row(list, follow, R.id.mMore));
        assertEquals("FollowListActivity", screen(next(main)));

        // Seven class lessons make four pages, the last of one.
        int advanced = indexOf(list, -15, 0);
        // With two lessons per page, seven lessons make four pages: 2 + 2 + 2 + 1.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) row(list, advanced, R.id.mViewPager)).getAdapter().getCount());
        tap(row(list, advanced, R.id.mMore));
        assertEquals("DrawProcessActivity", screen(next(main)));
    }
}
