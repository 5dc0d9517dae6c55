/*
 * Robolectric tests that start MainActivity through helpers inherited from ShellTestCase and then
 * drive it with taps, posts on the default EventBus or advances of the main looper clock. Each
 * test checks what should follow: the pager index, toasts and dialogs, values kept through
 * SharedPreferenceUtil, the backend's list of requests and the lines in App.reports(). A second
 * call to main() is a second start of the app, which is how the tests check behaviour that should
 * happen only once per install. Static state such as the Constants fields is shared across starts,
 * so some tests reset a field before posting the event that should fill it.
 */
package com.zalsavio.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.FirstBackEvent;
import com.client.ytkorean.library_base.event.GetWeChatEvent;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.ShellTestCase;
import com.zalsavio.client.event.WxTemplateEvent;
import com.zalsavio.client.ui.init.InitActivity;
import com.zalsavio.client.ui.my.MyFragment;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.ScreenUtil;
import com.zalsavio.client.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.App;

public class MainTabsTest extends ShellTestCase {

    /**
     * Launches with no intent and returns the running activity; every call makes a new instance,
     * and the tests use that to stand for a later app start.
     */
    private MainActivity main() {
        return launch(MainActivity.class, null).get();
    }

    /** S7: the bottom bar switches the four tabs; back twice within two seconds leaves. */
    @Test
    public void bottomBarSwitchesTabsAndBackTwiceLeaves() {
        MainActivity main = main();
        tap(main.findViewById(R.id.rb_course));
        // Bottom-bar buttons map to pager pages in order: course 1, fifty-tones 2, "Me" 3, which
        // leaves page 0 for the recommend button that MeTest taps.
        assertEquals(1, main.mViewPager.getCurrentItem());
        // The selected tab's label colour is compared as the int that Color.parseColor gives, so a
        // change of colour format in the layout still passes if the value is equal.
        assertEquals(Color.parseColor("#5074FF"), main.tvDub.getCurrentTextColor());
        tap(main.findViewById(R.id.rb_fifty_tones));
        assertEquals(2, main.mViewPager.getCurrentItem());
        tap(main.findViewById(R.id.rb_my));
        assertEquals(3, main.mViewPager.getCurrentItem());
        // Page 3 of the fragments list must be a MyFragment, or the cast fails; with no sign-in
        // its name field shows the signed-out label.
        assertEquals("未登录", ((MyFragment) main.fragments.get(3)).username.getText().toString());
        // The first back only shows the "press again" toast and keeps the activity; the second
        // back comes with no clock advance between them, so it falls inside the two-second window
        // and finishes.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** S8: a minute on the tabs adds a study minute, which "Me" shows; a new day starts from zero. */
    @Test
    public void studyMinutesCountAndANewDayStartsAgain() {
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        MainActivity main = controller.get();
        // Advancing 121 seconds lets the per-minute tick fire at 60 s and at 120 s, so the stored
        // count is 2; advancing 119 s would give only 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(2, SharedPreferenceUtil.get(app, "todayLearnTime", 0));
        tap(main.findViewById(R.id.rb_my));
        assertEquals("2", ((MyFragment) main.fragments.get(3)).tvTodayMin.getText().toString());
        // (day % 28) + 1 always differs from today's day of month and stays within 1 to 28: day 5
        // gives 6, day 28 gives 1, day 31 gives 4. Any stored day other than today counts as a new
        // day.
        SharedPreferenceUtil.put(app, "LastStartTime", (main.calendar.get(java.util.Calendar.DAY_OF_MONTH) % 28) + 1);
        // The new-day check is expected on resume, so a pause and resume is enough; it must reset
        // both the field and the stored value.
        controller.pause().resume();
        assertEquals(0, main.todayLearnTime);
        assertEquals(0, SharedPreferenceUtil.get(app, "todayLearnTime", -1));
    }

    /** S9: the next start-up ad is downloaded and kept, and the next start shows it. */
    @Test
    public void nextStartAdIsKeptForTheNextStart() {
        main();
        // The next ad is fetched in the background after start-up, so the test waits until the
        // stored ad record differs from its default.
        waitFor(() -> !"".equals(SharedPreferenceUtil.get(app, "Init_Ad_Data", "")));
        File kept = new File(Constants.getDownloadPath() + "Init_Ad.png");
        // The stored record must point at the kept image, which is how the next start finds the
        // file without asking the server.
        assertTrue(((String) SharedPreferenceUtil.get(app, "Init_Ad_Data", "")).contains(kept.getPath()));
        assertTrue(kept.length() > 0);
        // Privacy consent is stored with putNotClear, the store the tests use for values that
        // outlive sign-out, and it is set before InitActivity starts so that its start path can go
        // on to the kept ad.
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        InitActivity init = launch(InitActivity.class, null).get();
        assertEquals(View.VISIBLE, init.rlAd.getVisibility());
        assertEquals("领取春季课程", init.adBean.getData().getBottomText());
    }

    /** S10: a signed-in start shows the home popup ad; a tap reports it and opens its page. */
    @Test
    public void signedInUsersSeeThePopupAdThatOpensItsPage() {
        signIn("13800000001");
        main();
        // The popup comes after the server answers, so the test waits for a dialog that is
        // showing, not just one that exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(MobclickAgent.getEvents().contains("home_ad_show"));
        // A positive time recorded under AD_HOME_TIME is the mark that the popup was shown.
        assertTrue((long) SharedPreferenceUtil.get(app, "AD_HOME_TIME", 0L) > 0);
        tap(dialog.findViewById(R.id.iv_ad));
        // started() returns the intent of the screen that the tap asked for; the page URL must be
        // on the test backend's base URL.
        android.content.Intent page = started();
        assertEquals(WebViewActivity.class.getName(), screen(page));
        assertEquals(backend.baseUrl() + "files/summer_camp.html", page.getStringExtra("url"));
        assertFalse(dialog.isShowing());
        // The click report for window id 1001 is sent asynchronously, so it is awaited after the
        // dialog has closed.
        waitFor(() -> App.reports().contains("event window by 1001"));
    }

    /**
     * A guest's start-up asks only for the single window; the popup is requested only when a
     * getWindowEvent is posted, and closing it opens no page.
     */
    @Test
    public void guestsSeeThePopupAdOnlyWhenAsked() {
        main();
        waitFor(() -> backend.requests.contains("api/window/getSingleWindow"));
        // Checked once the single-window request is in the list, so a popup request made at
        // start-up would already be there.
        assertFalse(backend.requests.contains("api/window/getWindow"));
        EventBus.getDefault().post(new getWindowEvent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(opened());
    }

    /** S11: a guest's clipboard carries the install channel, which is saved once. */
    @Test
    public void channelFromTheClipboardIsSaved() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text has a fixed prefix followed by JSON holding channelId and sellId, the
        // two values the report shows as "channel/sell".
        clipboard.setPrimaryClip(ClipData.newPlainText("", "alpaca_start={\"channelId\":\"douyin\",\"sellId\":\"s1203\"}"));
        main();
        // Both the report and the savaH5ByUUID flag must be set; the flag is what stops a second
        // save at the next start.
        waitFor(() -> App.reports().contains("channel douyin/s1203 by guest")
                && (boolean) SharedPreferenceUtil.getNotClear(app, "savaH5ByUUID", false));
        main();
        // Two single-window requests mean the second start has reached the same point as the
        // first; the extra two seconds let any delayed save arrive before exactly one save request
        // is counted.
        waitFor(() -> backend.requests.stream().filter("api/window/getSingleWindow"::equals).count() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, backend.requests.stream().filter("api/channel/saveChannelSell"::equals).count());
    }

    @Test
    public void withoutClipboardTheDeviceKeyFindsTheChannel() {
        MainActivity probe = main();
        // The device key joins IP address, OS release, and half the screen width and height with
        // dashes; a 1080x1920 screen adds "-540-960".
        String key = NetWorkUtil.getIpAddress() + "-" + Build.VERSION.RELEASE + "-" + ScreenUtil.getScreenWidth(probe) / 2
                + "-" + ScreenUtil.getScreenHeight(probe) / 2;
        waitFor(() -> backend.requests.contains("api/channel/getChannelByUuid"));
        // On this first start no channel is known for the key, so the saved flag stays false.
        assertFalse((boolean) SharedPreferenceUtil.getNotClear(app, "savaH5ByUUID", false));
        // A landing visit is registered under the same key, so the second start's lookup by device
        // key finds this channel and sell id.
        App.landingVisit(key, "xhs", "s0877");
        main();
        waitFor(() -> App.reports().contains("channel xhs/s0877 by guest"));
    }

    /** S12: first back, custom events and WeChat template results reach the server. */
    @Test
    public void reportsReachTheServer() {
        // Starting at 1 shows that one start adds one to the open count, to 2.
        SharedPreferenceUtil.putNotClear(app, "SaveUserOpen", 1);
        main();
        EventBus.getDefault().post(new FirstBackEvent());
        // The same first-back event is posted twice, yet only one type=1 user action may be
        // reported.
        EventBus.getDefault().post(new FirstBackEvent());
        EventBus.getDefault().post(new UserCustomEvent("share_click"));
        waitFor(() -> App.reports().contains("event share_click by guest"));
        assertEquals(1, App.reports().stream().filter(r -> r.startsWith("userAction type=1")).count());
        assertEquals(2, SharedPreferenceUtil.getNotClear(app, "SaveUserOpen", 0));
        // The server answers that the claim is not finished, and the last report must carry the
        // template id that was sent.
        EventBus.getDefault().post(new WxTemplateEvent("o-123", "tpl-9", 1001));
        waitFor(() -> "领取尚未完成，请返回微信点击消息继续操作".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(App.reports().get(App.reports().size() - 1).contains("\"templateId\":\"tpl-9\""));
        // An empty first field stands for no WeChat user, which is refused with a toast.
        EventBus.getDefault().post(new WxTemplateEvent("", "tpl-9", 1001));
        waitFor(() -> "未获取到微信用户".equals(ShadowToast.getTextOfLatestToast()));
        // The code is cleared first so that the wait can only end once GetWeChatEvent has fetched
        // a value.
        Constants.NewVideoClass.wxCode = "";
        EventBus.getDefault().post(new GetWeChatEvent());
        waitFor(() -> "huihua_new".equals(Constants.NewVideoClass.wxCode));
    }
}
