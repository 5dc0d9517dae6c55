/*
 * Tests the daily check-in list inside a bare FragmentActivity host. The list mixes one
 * people-count row, a title row per day, student works and a "more" row per day. The tests count
 * title rows to follow paging, expand a day, open and delete the user's own work, and check in
 * with a gallery photo. They also check the messages shown for a refused check-in and for a day
 * with nothing left to load.
 */
package com.zalsavio.client.ui.social.dailyclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.R;
import com.zalsavio.client.module.social.DailyClockMoreBean;
import com.zalsavio.client.module.social.DailyClockPeopleBean;
import com.zalsavio.client.module.social.DailyClockTitleBean;
import com.zalsavio.client.module.social.StudentDailyClockBean.DataBean.StudentWorksBean;
import com.zalsavio.client.ui.social.SocialTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class DailyClockTest extends SocialTestSupport {

    /**
     * commitNow adds the fragment synchronously, so its views exist when this returns; the host
     * still goes through start so it is destroyed after the test.
     */
    private DailyClockFragment open() {
        FragmentActivity host = start(FragmentActivity.class, null).get();
        DailyClockFragment fragment = DailyClockFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * isInstance counts subclasses of the type as well.
     */
    private static int count(DailyClockFragment fragment, Class<?> type) {
        int n = 0;
        for (MultiItemEntity item : fragment.adapter.getData()) {
            n += type.isInstance(item) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listsDaysLoadsMoreShowsDeletesAndChecksInToday() throws Exception {
        signIn("13800000001");
        File shot = photo("shot.png", 0);
        DailyClockFragment fragment = open();
        // The first page brings 10 days: the people row sits at index 0, and the newest day's
        // title at index 1.
        waitFor(() -> count(fragment, DailyClockTitleBean.class) == 10);
        assertEquals(9, ((DailyClockPeopleBean) fragment.adapter.getItem(0)).getPeople());
        // the newest day has 8 check-ins: 6 shown, then its "more" row
        assertEquals(8, ((DailyClockTitleBean) fragment.adapter.getItem(1)).getPeople());
        // Worked layout: title at 1, six works at 2..7, the "more" row at 8.
        assertTrue(fragment.adapter.getItem(8) instanceof DailyClockMoreBean);
        fragment.mRecycleView.scrollToPosition(fragment.adapter.getItemCount() - 1);
        // Loading more from the end adds two days, giving 12 titles.
        waitFor(() -> count(fragment, DailyClockTitleBean.class) == 12);

        tap(row(fragment.mRecycleView, 8, R.id.mVideoMore));
        // Expanding the first day inserts its remaining two works at 8 and 9, which pushes the
        // "more" row to 10.
        waitFor(() -> fragment.adapter.getItem(10) instanceof DailyClockMoreBean);
        StudentWorksBean own = (StudentWorksBean) fragment.adapter.getItem(9);
        assertEquals("1001", own.getUid());

        tap(row(fragment.mRecycleView, 9, R.id.mImageView));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        tap(row(fragment.mRecycleView, 9, R.id.mMore));
        choose("删除");
        // Once the work is deleted, the "more" row moves back up to index 9.
        waitFor(() -> fragment.adapter.getItem(9) instanceof DailyClockMoreBean);
        assertTrue(backend.requests.contains("api/studentwork/deleteStuWorks"));

        tap(fragment.mImageView);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        choose("相册");
        // The new work lands at index 2, first under today's title; the creation time within the
        // last minute tells it apart from the work that was there before.
        waitFor(() -> fragment.adapter.getItem(2) instanceof StudentWorksBean
                && ((StudentWorksBean) fragment.adapter.getItem(2)).getCreateTime() > System.currentTimeMillis() - 60_000);
        StudentWorksBean added = (StudentWorksBean) fragment.adapter.getItem(2);
        assertEquals("小画家", added.getStuName());
        byte[] served;
        try (InputStream in = new URL(added.getOrgUrl()).openStream()) {
            served = in.readAllBytes();
        }
        // the photo went up compressed
        assertTrue(served.length > 0 && served.length < shot.length());

        tap(fragment.mImageView);
        // A second check-in on the same day is refused with a toast.
        waitFor(() -> "您已打卡成功了，不需要再次打卡".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedCheckInAndAnExhaustedDayOnlyTellTheUser() {
        DailyClockFragment fragment = open();
        waitFor(() -> count(fragment, DailyClockTitleBean.class) == 10);
        // The list must have settled before the tap, so a refresh still running cannot interfere.
        assertTrue(!fragment.mPtrFrame.isRefreshing());
        // signed out, the server refuses the check-in: no photo sheet
        tap(fragment.mImageView);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused check-in shows no dialog at all, not even a closed one.
        assertEquals(null, ShadowDialog.getLatestDialog());

        tap(row(fragment.mRecycleView, 8, R.id.mVideoMore));
        waitFor(() -> fragment.adapter.getItem(10) instanceof DailyClockMoreBean);
        // The second expansion finds nothing more: a toast appears, and index 11 is still the next
        // day's title row.
        tap(row(fragment.mRecycleView, 10, R.id.mVideoMore));
        waitFor(() -> "数据已经加载完了哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(fragment.adapter.getItem(11) instanceof DailyClockTitleBean);
    }
}
