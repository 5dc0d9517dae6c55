/*
 * Robolectric tests for the launch flow: the countdown screen with its skip button and cached ad,
 * the privacy consent popup and the sync that agreeing starts, the version-update popup with its
 * download and display limits, and the two guide screens. The start helper sets two preferences
 * before launching. One is the privacy flag, written with putNotClear. The other is
 * SPLASH_VERSION, where 1 means the guide was seen, and it decides whether the countdown ends in
 * the guide or the tabs. The tests read results from the next started intent, the latest popup,
 * the backend's request log and the shared constants that the sync fills.
 */
package com.zalsavio.client.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.umeng.message.PushAgent;
import com.zalsavio.client.ShellTestCase;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.ui.splash.SplashActivity;
import com.zalsavio.client.ui.splash.SplashTestActivity;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.App;

public class StartUpTest extends ShellTestCase {

    private InitActivity start(boolean agreed, boolean guideSeen) {
        // Both values are set before launch so that the first screen already sees them.
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", agreed);
        SharedPreferenceUtil.put(app, "SPLASH_VERSION", guideSeen ? 1 : 0);
        return launch(InitActivity.class, null).get();
    }

    /** S1: the countdown runs out and a first start opens the guide. */
    @Test
    public void firstStartCountsDownThenOpensTheGuide() {
        InitActivity init = start(true, false);
        // Once the label has shown two seconds left, the run leads to the guide: it is the started
        // screen, the countdown reads 0 and the activity is finishing.
        waitFor(() -> "跳过 2s".contentEquals(init.mExit.getText()));
        assertNull(opened());
        assertEquals(SplashTestActivity.class.getName(), screen(started()));
        assertEquals(0, init.countdownSeconds);
        assertTrue(init.isFinishing());
    }

    @Test
    public void skipOpensTheTabsAtOnceOnceTheGuideWasSeen() {
        InitActivity init = start(true, true);
        // Skip opens the tabs while the countdown still has seconds left.
        tap(init.mExit);
        assertEquals(MainActivity.class.getName(), screen(started()));
        assertTrue(init.countdownSeconds > 0);
    }

    /** S2: the kept ad shows; a tap opens its page, and back from it the tabs open. */
    @Test
    public void cachedAdShowsAndOpensItsPage() throws IOException {
        // The ad picture is written into the cache dir, and its path goes into Init_Ad_Data along
        // with the page URL and bottom text.
        File picture = new File(app.getCacheDir(), "Init_Ad.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(backend.getClass().getResourceAsStream("/data/files/placeholder.png").readAllBytes());
        }
        SharedPreferenceUtil.put(app, "Init_Ad_Data", "{\"data\":{\"imagePath\":\"" + picture + "\",\"jumpUrl\":\""
                + backend.baseUrl() + "files/spring.html\",\"bottomText\":\"领取课程\"}}");
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        SharedPreferenceUtil.put(app, "SPLASH_VERSION", 1);
        ActivityController<InitActivity> controller = launch(InitActivity.class, null);
        InitActivity init = controller.get();
        assertEquals(View.VISIBLE, init.rlAd.getVisibility());
        waitFor(() -> init.mAdPictures.getDrawable() != null);
        tap(init.rlAd);
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), screen(page));
        assertEquals(backend.baseUrl() + "files/spring.html", page.getStringExtra("url"));
        // Pausing and resuming the controller plays the return from the ad page, and the tabs open
        // then.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), screen(started()));
    }

    @Test
    public void videoAdCountsFiveAndAnAdWithoutPageOpensTheMiniProgram() throws IOException {
        File video = new File(app.getCacheDir(), "Init_Ad.mp4");
        // With a video path as the ad, the countdown starts at 5. With no jumpUrl, tapping the ad
        // opens the mini program path given.
        assertTrue(video.createNewFile());
        SharedPreferenceUtil.put(app, "Init_Ad_Data", "{\"data\":{\"imagePath\":\"" + video + "\",\"miniprogramPath\":\"pages/spring/index\"}}");
        InitActivity init = start(true, true);
        assertEquals(5, init.countdownSeconds);
        tap(init.rlAd);
        assertEquals("pages/spring/index", WeChat.miniPrograms().get(0));
    }

    /** S3: the consent popup; until agreed only the configuration is asked and the device is not bound to the push service; agreeing runs the sync. */
    @Test
    public void agreeingToPrivacyRunsTheSync() {
        // Clears aliases left by earlier tests so that the null check below depends only on this
        // test.
        PushAgent.getInstance(app).getAliases().clear();
        start(false, false);
        PopupWindow consent = popup();
        waitFor(() -> backend.requests.contains("api/app/getAppConfig"));
        // Before consent, the config request goes out but no WEIXIN alias is bound.
        assertNull(PushAgent.getInstance(app).getAliases().get("WEIXIN"));
        tap(withText(consent.getContentView(), "同意"));
        assertNotNull(PushAgent.getInstance(app).getAliases().get("WEIXIN"));
        // Agreeing binds the alias and logs a guest user action, and then the version, WeChat
        // config and festival ad requests go out.
        waitFor(() -> App.reports().contains("userAction type=0 by guest"));
        waitFor(() -> backend.requests.containsAll(java.util.List.of("api/app/checkVersion", "api/app/getWxConfig", "api/app/getFestivalAd")));
        assertFalse(consent.isShowing());
        assertEquals(true, SharedPreferenceUtil.getNotClear(app, "AGREE_PRIVACY", false));
        assertEquals(SplashTestActivity.class.getName(), screen(started()));
    }

    @Test
    public void refusingPrivacyWaitsAsksAgainThenExits() {
        InitActivity init = start(false, true);
        PopupWindow consent = popup();
        // Without consent the countdown runs to 0, opens nothing and makes no version check.
        waitFor(() -> init.countdownSeconds == 0);
        assertNull(opened());
        assertFalse(backend.requests.contains("api/app/checkVersion"));
        // Refusing opens a second popup. One of its buttons returns to the consent popup, which is
        // still showing, and the other finishes the activity.
        tap(withText(consent.getContentView(), "不同意"));
        PopupWindow again = popup();
        tap(withText(again.getContentView(), "再想想"));
        assertFalse(init.isFinishing());
        assertTrue(consent.isShowing());
        tap(withText(consent.getContentView(), "不同意"));
        tap(withText(popup().getContentView(), "退出"));
        assertTrue(init.isFinishing());
    }

    /** S4: a signed-in start keeps the user, the online-class state, the school token and the configuration. */
    @Test
    public void signedInStartSyncsUserAndConfiguration() {
        // Even with the privacy flag false, a signed-in start binds the user's alias and fills the
        // icon, the online state and the school token.
        signIn("13800000001");
        start(false, true);
        waitFor(() -> "userid_paint_1001".equals(PushAgent.getInstance(app).getAliases().get("WEIXIN")));
        assertEquals(backend.baseUrl() + "files/avatar_1001.png", Constants.User.icon);
        waitFor(() -> Constants.User.onlineStatus != null && DataPreferences.getInstance().getCourseSchoolToken().startsWith("school-1001-"));
        assertEquals(0, Constants.User.onlineStatus.getData().getOnlineStatus());
        // The three configuration values arrive from separate requests, so the test waits for all
        // of them together.
        waitFor(() -> "CG绘画课堂".equals(Constants.PublicPost.wxCode)
                && (backend.baseUrl() + "files/festival.html?type=alpacapaint&uid=").equals(com.zalsavio.client.common.Constants.FestivalAD.jumpUrl)
                && Constants.AppConfig.downloadPath.endsWith("ytPaintClient_1.0.19.apk"));
        // isGet is 0 for the first user and 1 for the second.
        assertEquals(0, Constants.AppConfig.isGet);
    }

    @Test
    public void onlineClassOverAndConfigurationForThisUser() {
        signIn("13800000002");
        start(false, true);
        waitFor(() -> Constants.User.onlineStatus != null && Constants.AppConfig.isGet == 1);
        // The second user's online status is 2, against 0 for the first.
        assertEquals(2, Constants.User.onlineStatus.getData().getOnlineStatus());
    }

    /** S5: a newer forced release (forcibly 2) offers the update with no way past it; the APK downloads with its progress and goes to the installer. */
    @Test
    public void newerVersionDownloadsAndGoesToTheInstaller() {
        // With forcibly 2 the popup has no later button; the storage permission lets the download
        // write its file.
        App.release("1.0.20", 20, 2, "新增作品集", null);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InitActivity init = start(true, true);
        PopupWindow update = popup();
        assertNotNull(withText(update.getContentView(), "新增作品集"));
        assertNull(withText(update.getContentView(), "以后再说"));
        tap(withText(update.getContentView(), "立即更新"));
        Intent installer = started();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer intent has been started, the progress label reaches 100%, and the activity
        // stays open.
        waitFor(() -> "正在下载中.....已下载 : 100%".contentEquals(init.tvSb.getText()));
        assertFalse(init.isFinishing());
    }

    @Test
    public void failedDownloadSaysSoAndGoesOn() {
        // A download from the missing/ path fails: the toast shows and the start goes on to the
        // tabs.
        App.release("1.0.20", 20, 2, "新增作品集", "{base}missing/ytPaintClient.apk");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(true, true);
        tap(withText(popup().getContentView(), "立即更新"));
        waitFor(() -> "更新下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), screen(started()));
    }

    @Test
    public void laterSkipsTheUpdate() {
        App.release("1.0.20", 20, 1, "新增作品集", null);
        InitActivity init = start(true, true);
        // With forcibly 1 the popup has a later button, and that button opens the tabs.
        tap(withText(popup().getContentView(), "以后再说"));
        assertEquals(MainActivity.class.getName(), screen(started()));
        assertTrue(init.isFinishing());
    }

    /**
     * An update with forcibly 1 shows at most once a day and three times for this installed
     * version; a start without it leaves when the countdown ends.
     */
    @Test
    public void limitedUpdateShowsOnceADayAndThreeTimes() {
        App.release("1.0.20", 20, 1, "新增作品集", null);
        // Worked case: the first start shows the popup, and a second start on the same day does
        // not. Moving UPDATE_LAST_TIME back two days (2 × 86,400,000 ms) lets it show again and
        // sets the count to 2. With the count set to 3 and the day passed, it no longer shows.
        assertTrue(updateShown());
        assertFalse(updateShown());
        SharedPreferenceUtil.put(app, "UPDATE_LAST_TIME", System.currentTimeMillis() - 2 * 86_400_000L);
        assertTrue(updateShown());
        assertEquals(2L, SharedPreferenceUtil.get(app, "UPDATE_REMIND_NUM", 0L));
        SharedPreferenceUtil.put(app, "UPDATE_REMIND_NUM", 3L);
        SharedPreferenceUtil.put(app, "UPDATE_LAST_TIME", System.currentTimeMillis() - 2 * 86_400_000L);
        assertFalse(updateShown());
    }

    /** Starts the app and waits for the update popup or, without one, the tabs. */
    private boolean updateShown() {
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        SharedPreferenceUtil.put(app, "SPLASH_VERSION", 1);
        InitActivity init = launch(InitActivity.class, null).get();
        waitFor(() -> init.versionUpdatePopup != null || opened() != null);
        // True when opened() or started() returns null, that is, when no screen followed the
        // launch because the popup was shown.
        return opened() == null || started() == null;
    }

    /** S6: the guide's last page has "begin", which opens the tabs once. */
    @Test
    public void guideBeginOpensTheTabs() {
        SplashTestActivity guide = launch(SplashTestActivity.class, null).get();
        // The recycler guide has five pages. Scrolling to index 4 and idling the main looper lays
        // out the last page so that its begin button can be found.
        assertEquals(5, guide.mRecyclerView.getAdapter().getItemCount());
        guide.mRecyclerView.scrollToPosition(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(withText(guide.getWindow().getDecorView(), "立即进入"));
        assertEquals(MainActivity.class.getName(), screen(started()));
        // Beginning stores SPLASH_VERSION 1, the value that start seeds for a seen guide.
        assertEquals(1, SharedPreferenceUtil.get(app, "SPLASH_VERSION", 0));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void pagerGuideBeginsOnItsLastPage() {
        SplashActivity guide = launch(SplashActivity.class, null).get();
        // The pager guide jumps to page 4 without animation, and its begin button is looked up
        // inside the pager.
        guide.mViewPager.setCurrentItem(4, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(withText(guide.mViewPager, "立即体验"));
        assertEquals(MainActivity.class.getName(), screen(started()));
        assertEquals(1, SharedPreferenceUtil.get(app, "SPLASH_VERSION", 0));
    }
}
