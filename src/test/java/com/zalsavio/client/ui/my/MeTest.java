/*
 * Robolectric tests of the "Me" tab and the screens it opens: profile, unread badge, message
 * centre, works, homework, profile editing, VIP centre and sign-in. openMe launches MainActivity,
 * keeps its controller in the main field and taps the "Me" button; signedInMe signs in first and
 * waits for the header counts from the server. follow and startedFor take the intent the app asked
 * for, check that the manifest resolves it to the expected class and launch that screen, so each
 * step runs as a real hand-off. Results are checked in the views, in SharedPreferenceUtil and
 * Constants, and against the backend's account and request state.
 */
package com.zalsavio.client.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.ShellTestCase;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.stub.SignInActivity;
import com.zalsavio.client.ui.drawing.picture.PictureStudyDetailActivity;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.ui.my.feedback.FeedBackActivity;
import com.zalsavio.client.ui.my.userinfo.UserInfoActivity;
import com.zalsavio.client.ui.my.usermessage.UserMessageListActivity;
import com.zalsavio.client.ui.my.userrecord.UserRecordActivity;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.ui.vip.PrivilegeCenterActivity;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Me;

public class MeTest extends ShellTestCase {
    /**
     * Holds the MainActivity started by the latest openMe; each openMe replaces it, so later
     * pause, resume and bottom-bar taps reach the newest instance.
     */
    private ActivityController<MainActivity> main;

    /** The "me" tab, chosen on the bottom bar. */
    private MyFragment openMe() {
        main = launch(MainActivity.class, null);
        tap(main.get().findViewById(R.id.rb_my));
        // Page 3 is the "Me" fragment; the cast fails if the order of pages changes.
        return (MyFragment) main.get().fragments.get(3);
    }

    private MyFragment signedInMe() {
        signIn("13800000001");
        MyFragment me = openMe();
        // The works and likes line is filled from the server, so waiting on it means the header
        // has loaded.
        waitFor(() -> "作业11      获赞31".contentEquals(me.tvWorkNum.getText()));
        return me;
    }

    /** Opens the screen the app asked for, as the system would. */
    private <T extends Activity> ActivityController<T> follow(Class<T> type) {
        return launch(type, startedFor(type));
    }

    /** The screen the app asked for, checked to resolve to type through the manifest. */
    private Intent startedFor(Class<?> type) {
        Intent intent = started();
        // resolveActivity returns null when the manifest has no match, so an intent the system
        // could not open fails here with a NullPointerException.
        assertEquals(type.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    /**
     * Starts the list with ultra-ptr's close animations set to one step before it shows: ultra-ptr
     * re-posts each step at once, and Robolectric's clock stands still while it runs what is due,
     * so a header that starts moving on the way in (the auto refresh) would never stop.
     */
    private UserMessageListActivity messageList(Intent intent) {
        ActivityController<UserMessageListActivity> created = Robolectric.buildActivity(UserMessageListActivity.class, intent).create();
        // The durations must be set after create, when the frame exists, and before the rest of
        // the lifecycle starts the auto refresh.
        created.get().ptrframe.setDurationToClose(0);
        created.get().ptrframe.setDurationToCloseHeader(0);
        return launch(created).get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * M1: the profile header, its counts from the user's works and collection (a lesson collected shows on the next
     * visit); a new membership shows with its end date and stays on later visits.
     */
    @Test
    public void profileShowsTheUserAndTheirMembership() {
        MyFragment me = signedInMe();
        assertEquals("小画家", text(me.username));
        assertEquals("教程/资料", text(me.tvCollectNum));
        assertEquals("立即开通", text(me.tvVipStatus));
        assertEquals("开通会员，畅学全场", text(me.tvVipTime));
        PictureStudyDetailActivity lesson = launch(PictureStudyDetailActivity.class,
                new Intent(app, PictureStudyDetailActivity.class).putExtra("id", 1)).get();
        waitFor(() -> lesson.studyDetail != null);
        tap(lesson.ivRight);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Thirty days in milliseconds is 2,592,000,000, which is above Integer.MAX_VALUE; the L
        // suffix makes the product a long.
        long end = System.currentTimeMillis() + 30 * 86_400_000L;
        backend.accounts.makeVip("1001", end);
        // Leaving the tab and coming back makes it ask again, which picks up the collection and
        // the new membership.
        tap(main.get().findViewById(R.id.rb_recommend));
        tap(main.get().findViewById(R.id.rb_my));
        waitFor(() -> "更多特权".contentEquals(me.tvVipStatus.getText()));
        assertEquals("教程/资料(1)", text(me.tvCollectNum));
        // The end date is formatted the way the tab shows it, so it matches whatever the local
        // zone is.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(end));
        assertEquals(date + "到期", text(me.tvVipTime));
        tap(main.get().findViewById(R.id.rb_recommend));
        tap(main.get().findViewById(R.id.rb_my));
        assertEquals("更多特权", text(me.tvVipStatus));
    }

    /** M2: the badge counts the unread messages, caps at 99+, and the next start puts it on the icon. */
    @Test
    public void badgeCountsUnreadMessagesUpTo99() {
        MyFragment me = signedInMe();
        // 21 unread messages show as "21" and are kept under redPoint.
        waitFor(() -> "21".contentEquals(me.tvMessageNum.getText()) && SharedPreferenceUtil.get(app, "redPoint", 0).equals(21));
        // 100 more give 121, above 99, so the badge reads "99+" while the stored count keeps the
        // full number.
        Me.deliver("1001", 100, "赞了你的作品");
        MyFragment again = openMe();
        waitFor(() -> "99+".contentEquals(again.tvMessageNum.getText())
                && "121".equals(String.valueOf(SharedPreferenceUtil.get(app, "redPoint", 0))));
        openMe();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The next start puts the full 121 on the notification, not the capped text.
        assertEquals(121, shadowOf(notifications).getAllNotifications().get(0).number);
    }

    /** M3: signing out on the profile screen ends the session on the server and clears "me", also when the tab comes back. */
    @Test
    public void signOutEndsTheSessionAndClearsMe() {
        String token = BaseApplication.token;
        MyFragment me = signedInMe();
        // The unread count asked for on resume lands first, so no late reply shows the badge again.
        waitFor(() -> SharedPreferenceUtil.get(app, "redPoint", 0).equals(21));
        tap(me.ivUserinfo);
        // The logout button is on the profile screen reached through the avatar, not on the tab
        // itself.
        tap(follow(UserInfoActivity.class).get().findViewById(R.id.tv_logout));
        waitFor(() -> "未登录".contentEquals(me.username.getText()));
        assertNull(backend.accounts.userOf(token));
        assertFalse(BaseApplication.isLogin());
        assertEquals(View.GONE, me.tvMessageNum.getVisibility());
        tap(main.get().findViewById(R.id.rb_recommend));
        tap(main.get().findViewById(R.id.rb_my));
        // After the tab comes back, the works line falls back to the empty text instead of the
        // counts.
        assertEquals(me.getString(R.string.use_time_empty), text(me.tvWorkNum));
        assertEquals("", Constants.User.userId);
    }

    /** M4: the message centre pages its list, again after a refresh; a tap opens the work and the read ones leave the badge. */
    @Test
    public void messageCentrePagesAndOpensTheWork() {
        MyFragment me = signedInMe();
        tap(me.rlMsg);
        UserMessageListActivity list = messageList(startedFor(UserMessageListActivity.class));
        // First page 20, and a long scroll brings the last 6 for 26.
        waitFor(() -> list.messageAdapter.getItemCount() == 20);
        list.rvMessage.scrollBy(0, 100_000);
        waitFor(() -> list.messageAdapter.getItemCount() == 26);
        list.rvMessage.scrollToPosition(0);
        waitFor(() -> list.rvMessage.findViewHolderForAdapterPosition(0) != null);
        // Opening a message starts the work's detail with id 1 and marks that row with status 1.
        tap(list.rvMessage.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = started();
        assertEquals(SocialDetailActivity.class.getName(), screen(detail));
        assertEquals(1, detail.getIntExtra("id", 0));
        assertEquals(1, list.messageAdapter.getItem(0).getStatus());
        // Resuming the main screen asks for the unread count again; it is 0, so the badge is
        // hidden.
        main.pause().resume();
        waitFor(() -> "0".equals(String.valueOf(SharedPreferenceUtil.get(app, "redPoint", -1))));
        assertEquals(View.GONE, me.tvMessageNum.getVisibility());

        // A reply without data ends the paging; pulling to refresh starts it again.
        list.showUserMessageData(new com.zalsavio.client.module.user.UserMessageData());
        list.ptrframe.autoRefresh();
        waitFor(() -> list.messageAdapter.getItemCount() == 20);
        list.rvMessage.scrollBy(0, 100_000);
        waitFor(() -> list.messageAdapter.getItemCount() == 26);
    }

    /** M5: my works (nothing in the app opens this mode: started directly): like, delete, open one. */
    @Test
    public void myWorksLikeDeleteAndOpen() throws Exception {
        signIn("13800000001");
        // Type 1 turns the message list into the user's works.
        Intent intent = new Intent(app, UserMessageListActivity.class).putExtra("type", 1);
        UserMessageListActivity works = messageList(intent);
        waitFor(() -> works.experienceAdapter.getData().size() == 10);
        VideoStudyBean.TypeSocial first = (VideoStudyBean.TypeSocial) works.experienceAdapter.getItem(0);
        int likes = first.getLikeCount();
        View row = works.rvMessage.findViewHolderForAdapterPosition(0).itemView;
        tap(row.findViewById(R.id.layout_like));
        // A like adds exactly one to the count and sets the flag to 1 on the same item object.
        waitFor(() -> first.getLikeCount() == likes + 1 && first.getLikeFlag() == 1);
        tap(row.findViewById(R.id.social_item_menu));
        ((SelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0, 0);
        assertEquals(9, works.experienceAdapter.getData().size());
        waitFor(() -> backend.requests.contains("api/find/delWork"));
        // The work is fetched straight from the backend over HTTP to prove that the server deleted
        // it, not just the list.
        String gone = new String(new java.net.URL(backend.baseUrl() + "api/find/queryWorksById?worksId=" + first.getId())
                .openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(gone, gone.contains("作品不存在"));
        waitFor(() -> works.rvMessage.findViewHolderForAdapterPosition(0) != null);
        tap(works.rvMessage.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item));
        Intent detail = started();
        assertEquals(SocialDetailActivity.class.getName(), screen(detail));
        // The detail gets the row's item as a Serializable extra, compared with equals against
        // what is now first.
        assertEquals(works.experienceAdapter.getItem(0), detail.getSerializableExtra("data"));
    }

    /** M6: my homework pages and deletes a row on the server. */
    @Test
    public void homeworkPagesAndDeletes() {
        MyFragment me = signedInMe();
        tap(me.rlMyRecord);
        UserRecordActivity records = follow(UserRecordActivity.class).get();
        waitFor(() -> records.adapter.getData().size() == 20);
        records.rvRecord.scrollBy(0, 100_000);
        // 20 and then 3 more for 23; deleting one leaves 22 both in the list and on the server.
        waitFor(() -> records.adapter.getData().size() == 23);
        records.rvRecord.scrollToPosition(0);
        waitFor(() -> records.rvRecord.findViewHolderForAdapterPosition(0) != null);
        int id = records.adapter.getItem(0).getId();
        tap(records.rvRecord.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        ((SelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0, 0);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, records.adapter.getData().size());
        assertFalse(Me.hasRecord(id));
    }

    /** M7: nickname, sex and avatar change on the server, and "me" shows them when back. */
    @Test
    public void profileEditsReachTheServerAndMe() throws Exception {
        MyFragment me = signedInMe();
        tap(me.username);
        UserInfoActivity info = follow(UserInfoActivity.class).get();
        assertEquals("男", text(info.tvSex));
        tap(info.findViewById(R.id.rl_nickname));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        name.setText("周末画画");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "周末画画".contentEquals(info.tvNickname.getText()));
        tap(info.findViewById(R.id.rl_sex));
        // Item 1 is the second sex option; it shows in the view and is stored as 2 on the server.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "女".contentEquals(info.tvSex.getText()));
        tap(info.findViewById(R.id.rl_avatar));
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(app.getCacheDir(), "picked.png");
        // A few bytes starting like a PNG stand in for an image picked from the gallery.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The picker's result is delivered straight to the profile screen, which uploads it and
        // sets the new icon.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> Constants.User.icon.contains("files/avatar_1001_"));
        assertEquals(Constants.User.icon, backend.accounts.user("1001").get("icon").getAsString());
        assertEquals("周末画画", backend.accounts.user("1001").get("nickName").getAsString());
        assertEquals(2, backend.accounts.user("1001").get("sex").getAsInt());
        // Resuming the main screen is enough for the tab to show the new nickname.
        main.pause().resume();
        assertEquals("周末画画", text(me.username));
    }

    @Test
    public void emptyNicknameStaysAndAnEndedSessionIsRefused() {
        MyFragment me = signedInMe();
        tap(me.editNameIv);
        UserInfoActivity info = follow(UserInfoActivity.class).get();
        tap(info.findViewById(R.id.rl_nickname));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("  ");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The session ends on the server only, so the app still sends the change and gets a
        // "please sign in" toast, while sex and nickname stay as they were.
        backend.accounts.signOut(BaseApplication.token);
        tap(info.findViewById(R.id.rl_sex));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("男", text(info.tvSex));
        assertEquals("小画家", backend.accounts.user("1001").get("nickName").getAsString());
    }

    /** M8: the official account, feedback, knowledge circle and net-school entries. */
    @Test
    public void entriesOfMe() {
        MyFragment me = signedInMe();
        // With the code cleared, the dialog shows its default account name; once it is set, the
        // dialog shows the code.
        Constants.PublicPost.wxCode = "";
        tap(me.userWx);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "官方唯一公众号：示例公众号"));
        Constants.PublicPost.wxCode = "CG绘画课堂";
        tap(me.userWx);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "官方唯一公众号：CG绘画课堂"));
        tap(me.userFeedback);
        assertEquals("意见反馈", text(follow(FeedBackActivity.class).get().findViewById(R.id.tv_title)));
        tap(me.rlKnowCircle);
        assertTrue(MobclickAgent.getEvents().contains("my_know_cirle"));
        // The course token is cleared so that the tap must fetch a new one for user 1001.
        DataPreferences.getInstance().setCourseSchoolToken("");
        tap(me.webClass);
        assertEquals(NetSchoolMainActivity.class.getName(), screen(started()));
        assertTrue(DataPreferences.getInstance().getCourseSchoolToken().startsWith("school-1001-"));
    }

    /** M9: the VIP centre shows the state, privileges and banners; a code is refused; the trial opens the mini program. */
    @Test
    public void vipCentreRefusesCodesAndOffersTheTrial() {
        MyFragment me = signedInMe();
        tap(me.rlVip);
        PrivilegeCenterActivity vip = follow(PrivilegeCenterActivity.class).get();
        // Six privileges and two trial banners come from the server.
        waitFor(() -> vip.adapter.getData().size() == 6 && vip.experienceAdapter.getData().size() == 2);
        assertEquals("激活会员，打开CG绘画新世界", text(vip.tvVipTime));
        tap(vip.tvVipOpen);
        EditText code = vip.dialog.findViewById(R.id.et_code);
        // An empty code is refused locally with a toast.
        tap(vip.dialog.findViewById(R.id.tv_activate));
        assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
        code.setText("VIP-2024-0001");
        tap(vip.dialog.findViewById(R.id.tv_activate));
        // An unknown code is shown in red, and the membership stays at 0 both in the app and on
        // the server.
        waitFor(() -> "激活码无效或已被使用".contentEquals(vip.tvResultMsg.getText()));
        assertEquals(Color.parseColor("#e64545"), vip.tvResultMsg.getCurrentTextColor());
        assertEquals(0, Constants.User.vipStatus);
        assertEquals(0, backend.accounts.user("1001").get("isMembers").getAsInt());
        vip.dialog.dismiss();
        tap(vip.rlCommit);
        // The trial opens the VIP mini program path as the first mini program call.
        assertEquals(Constants.vipMiniProgramPath, WeChat.miniPrograms().get(0));
        tap(vip.mBanner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_ad));
        // For a non-member the banner only shows a toast.
        assertEquals("请先激活会员再使用VIP通道", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipCentreShowsMembersAndExpiredMembers() {
        signIn("13800000001");
        // Membership ended one day ago, which counts as expired.
        backend.accounts.makeVip("1001", System.currentTimeMillis() - 86_400_000L);
        ActivityController<PrivilegeCenterActivity> first = launch(PrivilegeCenterActivity.class, null);
        PrivilegeCenterActivity expired = first.get();
        waitFor(() -> "特权已到期，请续费".contentEquals(expired.tvVipTime.getText()));
        assertEquals("延长会员期限", text(expired.tvVipContent));
        // The first screen is torn down fully before the second launch, so only the new instance
        // gets the replies.
        first.pause().stop().destroy();
        long end = System.currentTimeMillis() + 86_400_000L;
        backend.accounts.makeVip("1001", end);
        PrivilegeCenterActivity member = launch(PrivilegeCenterActivity.class, null).get();
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(end));
        waitFor(() -> ("过期时间：" + date).contentEquals(member.tvVipTime.getText()) && member.experienceAdapter.getData().size() == 2);
        tap(member.mBanner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_ad));
        // For a current member the banner opens its live mini program page.
        assertEquals("pages/vip/live", WeChat.miniPrograms().get(0));
    }

    /**
     * M10: a gated entry opens sign-in; a new number signs in as a new user with nothing done yet, whom "me" shows
     * at once, and the entry opens.
     */
    @Test
    public void gatedEntrySignsInFirst() {
        // No sign-in here, so the VIP entry leads to sign-in instead of the VIP centre.
        MyFragment me = openMe();
        tap(me.rlVip);
        ActivityController<SignInActivity> signIn = follow(SignInActivity.class);
        signIn.get().phone.setText("13912345678");
        tap(signIn.get().signIn);
        waitFor(signIn.get()::isFinishing);
        // A new number gets a default name ending in its last four digits: 13912345678 gives
        // "用户5678".
        assertEquals("用户5678", text(me.username));
        assertEquals("作业0      获赞0", text(me.tvWorkNum));
        assertEquals("", Constants.User.icon);
        // The new user's id must not be any of the three seeded accounts.
        assertFalse(java.util.List.of("1001", "1002", "1003").contains(Constants.User.userId));
        tap(me.rlVip);
        // After sign-in the same entry opens the VIP centre.
        assertEquals(PrivilegeCenterActivity.class.getName(), screen(started()));
    }
}
