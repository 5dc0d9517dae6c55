/*
 * Drives the net school home activity under Robolectric against the test backend. Each test signs
 * in as a different account, or none, builds the activity, and checks what its course fragment
 * shows and which activities its buttons start. Data arrives asynchronously, so tests wait for the
 * field or text they expect before asserting. The helpers find list rows once they are bound, read
 * the top decor child for guide overlays, and tap a view to get the class of the activity it
 * started. NetSchool.startIn moves a lesson's start so the timer test can watch it begin.
 */
package com.client.ytkorean.netschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.NetSchoolUserInfoActivity;
import com.client.ytkorean.netschool.ui.my.activity.SettingActivity;
import com.client.ytkorean.netschool.ui.my.fragment.MyCourseFragment;
import com.client.ytkorean.netschool.ui.order.MyOrderActivity;
import com.zalsavio.client.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.NetSchool;

public class NetSchoolTest extends AppTestCase {

    /**
     * Waits until the course fragment has bound its views, because callers read fragment fields
     * right away.
     */
    private NetSchoolMainActivity open() {
        NetSchoolMainActivity home = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        waitFor(() -> home.myCourseFragment.bt_sign != null);
        return home;
    }

    private static View row(RecyclerView list, int position, int id) {
        // A RecyclerView binds its rows after layout. Waiting avoids a null holder for a row that
        // is not bound yet.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the guide lying over the screen, or null. */
    private static String guide(NetSchoolMainActivity home) {
        // A guide overlay is the last child of the decor view and has a TextView first. Anything
        // else on top counts as no guide.
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof ViewGroup && ((ViewGroup) top).getChildAt(0) instanceof TextView ? text(((ViewGroup) top).getChildAt(0)) : null;
    }

    private String nextStarted(NetSchoolMainActivity home, View tapped) {
        tap(tapped);
        // getNextStartedActivity takes the intent from the activity's shadow, so each call sees
        // only the activity this tap started.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRouteOfMeOpensTheHomeWithItsTabs() {
        signIn("13800000002");
        // Navigation starts the activity from the application context, so the intent is read from
        // the application's shadow, not an activity's.
        ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetSchoolMainActivity.class.getName(), next.getComponent().getClassName());

        NetSchoolMainActivity home = Robolectric.buildActivity(NetSchoolMainActivity.class, next).setup().get();
        MyCourseFragment my = home.myCourseFragment;
        waitFor(() -> "阿林老师".equals(text(my.tv_name)));
        // The tabs map to pager pages 0 to 2. The fragment's own buttons also move the pager and
        // check the matching tab, so the tab state follows page changes from either side.
        assertEquals(0, home.mViewPager.getCurrentItem());
        tap(home.rb_my_1v1);
        assertEquals(1, home.mViewPager.getCurrentItem());
        tap(home.rb_curriculum_center);
        assertEquals(2, home.mViewPager.getCurrentItem());
        tap(home.rb_my_course);
        tap(my.btPre);
        assertEquals(1, home.mViewPager.getCurrentItem());
        assertTrue(home.rb_my_1v1.isChecked());
        tap(my.btCourseCenter);
        assertEquals(2, home.mViewPager.getCurrentItem());
        assertTrue(home.rb_curriculum_center.isChecked());
    }

    /** Native graphics: the gallery decodes the saved picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStudentSignsTheContractAndDownloadsIt() {
        signIn("13800000001");
        // Both storage permissions are granted so saving the contract picture is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NetSchoolMainActivity home = open();
        MyCourseFragment my = home.myCourseFragment;
        // This account has an unsigned contract, so the home shows its dialog. The dialog's first
        // button starts the signing activity.
        waitFor(() -> home.currencyDialog != null && home.currencyDialog.isShowing());
        assertEquals("签署合同", text(my.bt_sign));
        assertEquals(View.VISIBLE, my.tv_not_signed.getVisibility());

        tap(home.currencyDialog.findViewById(R.id.bt_one));
        Intent sign = shadowOf(home).getNextStartedActivity();
        com.client.ytkorean.netschool.ui.Contracts.ContractsActivity contracts =
                Robolectric.buildActivity(com.client.ytkorean.netschool.ui.Contracts.ContractsActivity.class, sign).setup().get();
        tap(contracts.findViewById(R.id.bt_sign));
        // Signing finishes the contracts activity. The fragment then switches to the download
        // label and hides the not-signed note.
        waitFor(contracts::isFinishing);
        assertEquals("下载合同", text(my.bt_sign));
        assertEquals(View.GONE, my.tv_not_signed.getVisibility());
        waitFor(() -> home.photoAddress != null);
        // The contract picture's address is built from the backend's base URL.
        assertEquals(backend.baseUrl() + "files/contract_1001.jpg", home.photoAddress);

        tap(my.llContracts);
        waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Only files with the contracts_ prefix in the save path count. Exactly one non-empty file
        // means the picture was written once.
        File[] saved = new File(Constants.getSavePath()).listFiles((dir, name) -> name.startsWith("contracts_"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void myCoursesShowTheStudentsClassesLessonsAndMenus() {
        signIn("13800000001");
        NetSchoolMainActivity home = open();
        MyCourseFragment my = home.myCourseFragment;
        // Every list and the profile name must be loaded before the label checks. The default-name
        // check skips the placeholder shown before the profile arrives.
        waitFor(() -> my.oneByOneAdapter.getData().size() == 3 && my.myClassAdapter.getData().size() == 3
                && my.recommendAdapter.getData().size() == 2 && my.mRedPoint.getVisibility() == View.VISIBLE
                && !getString(R.string.default_user_name).equals(text(my.tv_name)));
        assertEquals("小画家", text(my.tv_name));
        assertEquals("今日学习35分钟", text(my.tv_my_course_learn_today));
        assertEquals("剩余18课时", text(my.tv_my_course_remaining_courses));
        assertEquals(View.VISIBLE, my.btOrder.getVisibility());
        assertEquals(View.GONE, my.btFeedback.getVisibility());
        assertEquals("全部班课(4)", text(my.bt_all_classes));
        assertEquals("全部预约(4)", text(my.bt_all_1v1));

        // The guides show once: first the classes', then, when it is closed, the 1v1 tab's.
        waitFor(() -> getString(R.string.guide_tip_two).equals(guide(home)));
        assertTrue(DataPreferences.getInstance().isOpenGuideTwo());
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        tap(decor.getChildAt(decor.getChildCount() - 1));
        waitFor(() -> getString(R.string.guide_tip_three).equals(guide(home)));
        tap(decor.getChildAt(decor.getChildCount() - 1));
        assertNull(guide(home));

        // The first lesson starts within six hours, which its cancel tip says.
        home.currencyDialog.dismiss();
        // The contract dialog is dismissed first so taps reach the list rows.
        tap(row(my.rv_my_1v1, 0, R.id.bt_cancel));
        // Confirming the cancel removes the lesson, so the count drops from 4 to 3 and the next
        // lesson moves up to row 0.
        assertEquals(getString(R.string.all_1v1_course_cancel_tip_4), text(my.cancelDialog.findViewById(R.id.tv_content)));
        tap(my.cancelDialog.findViewById(R.id.bt_confirm));
        waitFor(() -> "全部预约(3)".equals(text(my.bt_all_1v1)));
        assertEquals(getString(R.string.cancel_1v1_course_success), ShadowToast.getTextOfLatestToast());
        assertEquals("1v1 线稿辅导", text(row(my.rv_my_1v1, 0, R.id.tv_lesson_title)));

        tap(row(my.rv_my_1v1, 0, R.id.bt_enter));
        // A row with a room URL starts a view of that URL. Row 2 has no URL, so it only shows the
        // no-URL toast.
        assertEquals(backend.baseUrl() + "room/902", shadowOf(home).getNextStartedActivity().getDataString());
        tap(row(my.rv_my_1v1, 2, R.id.bt_enter));
        assertEquals(getString(com.client.ytkorean.library_base.R.string.nourl), ShadowToast.getTextOfLatestToast());

        tap(row(my.rv_course_recommendation, 0, R.id.bt_more));
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(AllCourseActivity.class.getName(), more.getComponent().getClassName());
        // The recommendation's category id travels as an extra, here 3. The 0 is only the fallback
        // if it is missing.
        assertEquals(3, more.getIntExtra(AllCourseActivity.EXTRA_CATEGORY_ID, 0));
        assertEquals(ClassesCourseActivity.class.getName(), nextStarted(home, row(my.rv_my_class, 0, R.id.rl_bg)));
        assertEquals(SettingActivity.class.getName(), nextStarted(home, my.btSetting));
        assertEquals(NetSchoolUserInfoActivity.class.getName(), nextStarted(home, my.iv_avatar));
        assertEquals(MyOrderActivity.class.getName(), nextStarted(home, my.btOrder));
        // bt_close finishes the home activity itself.
        tap(my.bt_close);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theCourseTimerShowsALessonAsStartedWhenItsTimeComes() throws InterruptedException {
        signIn("13800000001");
        MyCourseFragment my = open().myCourseFragment;
        waitFor(() -> my.oneByOneAdapter.getData().size() == 3 && my.myClassAdapter.getData().size() == 3);
        // Moves the first 1v1 lesson's start to 4000 ms from now. The refresh makes both lists
        // reload and store the interval to the next start.
        NetSchool.startIn("oneByOne", "1001", 901, 4000);
        // The old data object is kept so the wait can tell that the class list was replaced by a
        // new response.
        Object classes = my.myClassAdapter.getData();
        my.refreshData();
        // Both lists answer and each re-times the next start; wait for both.
        waitFor(() -> my.myClassAdapter.getData() != classes && DataPreferences.getInstance().getCourseIntervalTime() <= 4000);
        assertEquals(View.VISIBLE, row(my.rv_my_1v1, 0, R.id.bt_cancel).getVisibility());
        assertTrue(text(row(my.rv_my_1v1, 0, R.id.tv_start_time)).endsWith("开课"));

        // The sleep lets the backend's real clock pass the new start. Idling the main looper for
        // the same time runs the delayed work posted for it.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        waitFor(() -> "上课中".equals(text(row(my.rv_my_1v1, 0, R.id.tv_start_time))));
        assertEquals(View.GONE, row(my.rv_my_1v1, 0, R.id.bt_cancel).getVisibility());
        // Once that start has passed, the next refresh times the next start (a class in 2 hours).
        my.refreshData();
        // An interval above one hour shows the timer now targets the later class rather than the
        // lesson that has started.
        waitFor(() -> DataPreferences.getInstance().getCourseIntervalTime() > 3600_000L);
    }

    @Test
    public void aNewStudentSeesEmptyListsAndNoContractDialog() {
        signIn("13800000003");
        NetSchoolMainActivity home = open();
        MyCourseFragment my = home.myCourseFragment;
        // An account with no courses shows the empty view and zero counts, shows the feedback
        // button, and never creates the contract dialog.
        waitFor(() -> my.v_empty.getVisibility() == View.VISIBLE && "全部班课(0)".equals(text(my.bt_all_classes)));
        assertEquals("全部预约(0)", text(my.bt_all_1v1));
        assertEquals(View.VISIBLE, my.btFeedback.getVisibility());
        assertNull(home.currencyDialog);
        assertEquals(0, my.getTotalCourseCount());
    }

    @Test
    public void signedOutTheNetSchoolSaysSoAndStopsLoading() {
        NetSchoolMainActivity home = open();
        // Signed out, loading ends with a toast and the refresh stops. Waiting for both keeps the
        // asserts from running mid-refresh.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()) && !home.myCourseFragment.mPtrClassicFrameLayout.isRefreshing());
        assertEquals("未登录", text(home.myCourseFragment.tv_name));
        // hasContracts stays false because no contract data is loaded.
        assertFalse(home.hasContracts);
    }

    private static String getString(int id) {
        // Strings come from the test application's resources, so the asserts follow the app's own
        // text.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
