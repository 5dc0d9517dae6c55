/*
 * Drives the recommend tab from the main screen. With notifications off and redPoint set, opening
 * the tab shows the message dot and the notification prompt, and counts the prompt once. The test
 * then checks the four page titles and their colors, a page switch that logs an analytics event,
 * the entry buttons and what each one starts, the sign-in gate on the message centre, the brush
 * button's two targets, and the prompt's limit. Constants.Bursh.jumpUrl is static state the test
 * changes, which is why the @After hook clears it.
 */
package com.zalsavio.client.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** R1: the recommend tab (RecommendFragment, the main screen's first tab). */
public class RecommendTabTest extends RecommendTestSupport {

    @After
    public void noBrushPage() {
        // Runs after every test in the class, so a URL set here never reaches another test's brush
        // tap.
        Constants.Bursh.jumpUrl = "";
    }

    @Test
    public void tabShowsItsPagesPromptAndDotAndOpensItsEntries() {
        Context app = RuntimeEnvironment.getApplication();
        // Both settings are made before the tab opens, and the three checks right after openTab
        // expect their effect.
        SharedPreferenceUtil.put(app, "redPoint", 1);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        RecommendFragment tab = openTab();
        assertEquals(View.VISIBLE, tab.tvMessage.getVisibility());
        assertEquals("开启通知", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        // The prompt shown on opening raises notificationCount from 0 to 1.
        assertEquals(1, SharedPreferenceUtil.get(app, "notificationCount", 0));

        assertEquals(4, tab.mTableLayout.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(tab.tabTitles[i], tab.mTableLayout.getTitleView(i).getText().toString());
        }
        // The parent of the title view is the tab item, and it is that item that takes the tap.
        tap((View) tab.mTableLayout.getTitleView(2).getParent());
        assertEquals(2, tab.vp_recommend_content.getCurrentItem());
        // The titles are dark on the white page, the chosen one apart from the others.
        assertEquals(app.getColor(com.zalsavio.client.R.color.tab_text_select), tab.mTableLayout.getTitleView(2).getCurrentTextColor());
        assertEquals(app.getColor(com.zalsavio.client.R.color.tab_text_unselect), tab.mTableLayout.getTitleView(0).getCurrentTextColor());
        assertTrue(MobclickAgent.getEvents().contains("home_tab:2"));
        // A page loads its feed when it is first shown.
        androidx.recyclerview.widget.RecyclerView beginner = tab.fragments.get(2).getView().findViewById(com.zalsavio.client.R.id.mRecycleView);
        waitFor(() -> feed(beginner).getData().size() > 0);

        tap(tab.tvOnline);
        assertEquals("OnlineTransActivity", screen(next(main)));
        tap(tab.tvQuickSearch);
        assertEquals("CutKeyActivity", screen(next(main)));
        tap(tab.llMessage);
        // While signed out, the message entry starts the sign-in action instead of a screen class,
        // and screen returns an action when the intent has no component.
        assertEquals("com.zalsavio.client.action.SIGN_IN", screen(next(main)));
        signIn("13800000001");
        tap(tab.llMessage);
        assertEquals("UserMessageListActivity", screen(next(main)));
        assertTrue(MobclickAgent.getEvents().contains("home_message_centre"));

        // The brush page: the web page the WeChat config names, else the mini program.
        tap(tab.tvBrush);
        // With jumpUrl empty, the tap opens the mini program, and WeChat records its id.
        assertEquals(Constants.MINI_PROGRAM_ID, WeChat.lastMiniProgram());
        // A non-empty jumpUrl makes the same tap start a screen that gets the URL as its url
        // extra.
        Constants.Bursh.jumpUrl = backend.baseUrl() + "files/brush.html";
        tap(tab.tvBrush);
        Intent brush = next(main);
        assertEquals(backend.baseUrl() + "files/brush.html", brush.getStringExtra("url"));

        // The prompt comes at most twice, and never once notifications are on.
        tab.showNotificationPrompt();
        tab.showNotificationPrompt();
        // The count was 1 after opening, and two more calls leave it at 2, so the limit held back
        // the second call.
        assertEquals(2, SharedPreferenceUtil.get(app, "notificationCount", 0));
        // Resetting the count to 0 before turning notifications on means the count staying at 0
        // can only come from the notifications check.
        SharedPreferenceUtil.put(app, "notificationCount", 0);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        tab.showNotificationPrompt();
        assertEquals(0, SharedPreferenceUtil.get(app, "notificationCount", 0));
    }
}
