/*
 * Robolectric tests for the material screens: the library with its level tabs, a set's waterfall
 * of pictures, and one picture's detail. Screens hand off by an int "id" extra, from library to
 * waterfall with a set id and from waterfall, tags and sets to a detail with a picture id. The
 * tests use the SocialTestSupport helpers to start screens, tap rows and wait for server replies,
 * then check adapter contents, started intents, recorded analytics and WeChat calls, saved files
 * and the backend's request list. Download state lives on the server, so a second detail() call
 * reads it afresh.
 */
package com.zalsavio.client.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.ui.material.fall.MaterialFallActivity;
import com.zalsavio.client.ui.social.SocialTestSupport;

import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.ui.material.detail.MaterialDetailActivity;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.zalsavio.client.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class MaterialTest extends SocialTestSupport {

    /**
     * Returns the last element; an empty list makes get(-1) throw IndexOutOfBoundsException.
     */
    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Reads the text of the view with the given id inside the row at that position; the cast fails
     * if that view is not a TextView.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void libraryShowsLevelsFiltersByTagPagesAndOpensASet() {
        MaterialLibraryActivity library = Robolectric.buildActivity(MaterialLibraryActivity.class).setup().get();
        // Fragments are added once the level list arrives from the server: the recommended tab
        // plus three levels.
        waitFor(() -> library.fragments.size() == 4);
        assertEquals(Arrays.asList("\u63a8\u8350", "\u521d\u7ea7", "\u4e2d\u7ea7", "\u9ad8\u7ea7"), library.tabTitles);

        // The recommended tab lists every set, twenty at a time, with its tags first.
        MaterialContentFragment all = (MaterialContentFragment) library.fragments.get(0);
        // The first page holds 20 sets; scrolling to the last row asks for the next page, and 24
        // in all means that page held 4.
        waitFor(() -> all.libraryAdapter.getData().size() == 20);
        assertEquals(View.VISIBLE, all.mTagView.getVisibility());
        // The tag row starts with the recommended entry, followed by the types the server gave.
        assertEquals(Arrays.asList("\u63a8\u8350", "人物", "场景", "动物"), all.typeAdapter.getData());
        all.mRecyclerView.scrollToPosition(19);
        waitFor(() -> all.libraryAdapter.getData().size() == 24);
        assertEquals("\u3010\u9ad8\u9636\u3011樱花庭院-花瓣层次", text(all.mRecyclerView, 23, R.id.tv_title));

        // Tag 3 is the fourth type; choosing it reloads the list with only that type's 4 sets.
        tap(row(all.mTagView, 3, R.id.item_all));
        waitFor(() -> all.libraryAdapter.getData().size() == 4);
        assertEquals("\u3010\u521d\u9636\u3011猫咪姿态-趴卧与伸懒腰", text(all.mRecyclerView, 0, R.id.tv_title));
        assertEquals("1", text(all.mRecyclerView, 0, R.id.tv_picture_num));
        assertEquals("动物", text(all.mRecyclerView, 0, R.id.tv_picture_tag));

        // Opening a set starts the waterfall with the set's id, 3 here, and records an analytics
        // event named after the set.
        tap(row(all.mRecyclerView, 0, R.id.rl_item));
        Intent next = shadowOf(library).getNextStartedActivity();
        assertEquals(MaterialFallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));
        assertTrue(MobclickAgent.getEvents().contains("sucai_event:猫咪姿态"));
    }

    /** Starts the picture's detail screen and waits for it to load. */
    private static MaterialDetailActivity detail(Intent intent) {
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.pictureBean != null);
        return detail;
    }

    private static MaterialDetailActivity detail(int id) {
        return detail(new Intent().putExtra("id", id));
    }

    @Test
    public void setPagesOpensAPictureDownloadsAllViaMiniProgramAndReportsADownload() {
        signIn("13800000001");
        MaterialFallActivity fall = Robolectric.buildActivity(MaterialFallActivity.class, new Intent().putExtra("id", 1)).setup().get();
        // Same paging as the library: 20 first, and a scroll to row 19 brings the remaining 5 for
        // 25.
        waitFor(() -> fall.adapter.getData().size() == 20);
        fall.mRecyclerView.scrollToPosition(19);
        waitFor(() -> fall.adapter.getData().size() == 25);
        // Only pictures that have a process video show the video mark, so row 0 has one and row 1
        // does not.
        assertEquals(View.VISIBLE, row(fall.mRecyclerView, 0, R.id.rl_video).getVisibility());
        assertEquals(View.GONE, row(fall.mRecyclerView, 1, R.id.rl_video).getVisibility());

        // Downloading the whole set goes through the mini program with the shared id, and its
        // event is the latest one recorded.
        tap(fall.mWeChat);
        assertEquals(Constants.MINI_PROGRAM_ID, WeChat.lastMiniProgram());
        assertEquals("material_download_all", last(MobclickAgent.getEvents()));

        tap(row(fall.mRecyclerView, 0, R.id.rl_item));
        Intent next = shadowOf(fall).getNextStartedActivity();
        assertEquals(101, next.getIntExtra("id", 0));
        MaterialDetailActivity detail = detail(next);
        // The count starts at 3 and reads 4 on a fresh detail once the server has counted the
        // finished download.
        assertEquals("3人下载", detail.downloadView.getText().toString());
        tap(detail.mAnimBtn);
        waitFor(() -> "已下载".equals(detail.mAnimBtn.getCurrentText().toString()));
        // The waterfall below reports the finished download, and the picture counts it.
        waitFor(() -> backend.requests.contains("api/homePage/updateDownload"));
        assertEquals("4人下载", detail(101).downloadView.getText().toString());
    }

    @Test
    public void pictureDetailShowsTagsSharesPlaysTheProcessAndDownloadsOnceSignedIn() {
        MaterialDetailActivity detail = detail(101);
        assertEquals("少女头像·长发少女", detail.titleView.getText().toString());
        assertEquals("观看绘画过程", detail.lookView.getText().toString());
        // Its sets and the picture lesson follow the header.
        assertEquals(4, detail.adapter.getData().size());
        // Row 2 of the detail list is itself a list of the sets holding the picture; its first set
        // shows 25 pictures, which matches set 1's waterfall, and opens set id 1.
        RecyclerView sets = (RecyclerView) row(detail.mRecyclerView, 2, R.id.mRecycle);
        assertEquals("25", text(sets, 0, R.id.mNum));
        tap(row(sets, 0, R.id.item_all));
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getIntExtra("id", 0));
        // The first child of the tag layout is not a tag, hence the minus one: two tags, and child
        // 2 is the second tag.
        assertEquals(2, detail.mPictureTag.getChildCount() - 1);
        assertEquals("侧脸轮廓", ((TextView) detail.mPictureTag.getChildAt(2)).getText().toString());

        tap(detail.mPictureTag.getChildAt(2));
        // A tag opens the listing for its own id, 8 here, not the picture's id.
        assertEquals(8, shadowOf(detail).getNextStartedActivity().getIntExtra("id", 0));

        tap(detail.lookView);
        // The video screen's start is read from the application, and its URL is the picture's file
        // on the test backend.
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "files/material_video_101.mp4", video.getStringExtra(PlayVideoActivity.KEY_URL));

        tap(detail.mShare);
        // nextShare gives target, link, title and description joined by "|"; the link carries the
        // picture id 101.
        choose("微信好友");
        assertEquals("session:https://www.paint-app.example/appPage/share/material_info/index.html?_id=101|少女头像·长发少女|"
                + "立即体验示例CG绘画-APP，开启二次元新世界~", WeChat.nextShare());

        // Signed out, the download asks for a sign-in and asks the server nothing.
        tap(detail.mAnimBtn);
        // Signed out, the button starts the sign-in action and sends no download-limit request.
        assertEquals(BaseApplication.ACTION_SIGN_IN, shadowOf(detail).getNextStartedActivity().getAction());
        assertTrue(!backend.requests.contains("api/photo/restrictDownload"));

        signIn("13800000002");
        tap(detail.mAnimBtn);
        waitFor(() -> "已下载".equals(detail.mAnimBtn.getCurrentText().toString()));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The saved picture is checked by its exact file name under the picture folder.
        assertTrue(new File(AppUtils.getPictureDri() + "/material_101_org.jpg.jpg").exists());
        // Opened again, the picture is known as downloaded.
        assertEquals("已下载", detail(101).mAnimBtn.getCurrentText().toString());
    }

    @Test
    public void aLevelTabListsItsOwnSetsItsRecommendedTagClearsTheTypeAndASingleTypeShowsNoTags() {
        MaterialLibraryActivity library = Robolectric.buildActivity(MaterialLibraryActivity.class).setup().get();
        waitFor(() -> library.fragments.size() == 4);
        // The level fragment loads only when its page is shown, so the wait also checks that the
        // adapter exists.
        library.mViewPager.setCurrentItem(1);
        MaterialContentFragment low = (MaterialContentFragment) library.fragments.get(1);
        waitFor(() -> low.libraryAdapter != null && low.libraryAdapter.getData().size() == 10);
        assertEquals("\u3010\u521d\u9636\u3011少女头像-十种常见发型", text(low.mRecyclerView, 0, R.id.tv_title));
        tap(row(low.mTagView, 2, R.id.item_all));
        waitFor(() -> low.libraryAdapter.getData().size() == 4);
        // The chosen tag's text turns to #fec500.
        assertEquals(Color.parseColor("#fec500"), ((TextView) row(low.mTagView, 2, R.id.mText)).getCurrentTextColor());
        // Tag 0, the recommended entry, clears the type filter, and the full 10 sets come back.
        tap(row(low.mTagView, 0, R.id.item_all));
        waitFor(() -> low.libraryAdapter.getData().size() == 10);

        library.mViewPager.setCurrentItem(3);
        MaterialContentFragment high = (MaterialContentFragment) library.fragments.get(3);
        waitFor(() -> high.libraryAdapter != null && high.libraryAdapter.getData().size() == 6);
        // A level whose sets share one type hides the tag row.
        assertEquals(View.GONE, high.mTagView.getVisibility());
    }

    /** A level the server gives no types shows its sets without tags; a detail answered without data shows its header. */
    @Test
    public void aLevelWithoutTypesAndADetailWithoutDataStillShow() {
        // A bare FragmentActivity hosts the fragment directly, so it is created with a null type
        // list and no library around it.
        androidx.fragment.app.FragmentActivity host = start(androidx.fragment.app.FragmentActivity.class, null).get();
        MaterialContentFragment untyped = MaterialContentFragment.newInstance("H", null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, untyped).commitNow();
        assertEquals(View.GONE, untyped.mTagView.getVisibility());
        waitFor(() -> untyped.libraryAdapter.getData().size() == 6);

        // The screen is started without waiting for the load; showPictures is then fed a reply
        // marked success but with no data, and the list stays empty.
        MaterialDetailActivity detail = start(MaterialDetailActivity.class, new Intent().putExtra("id", 999)).get();
        com.zalsavio.client.module.material.MaterialPicturesBean empty = new com.zalsavio.client.module.material.MaterialPicturesBean();
        empty.setMsg("success");
        detail.showPictures(empty);
        assertEquals(0, detail.adapter.getData().size());
    }

    @Test
    public void threeOriginalsAreFreeThenTheTrialIsOfferedUntilTheUserIsAMember() {
        signIn("13800000003");
        // Three downloads of different pictures use up the free quota for this account.
        for (int id : new int[]{101, 102, 103}) {
            MaterialDetailActivity detail = detail(id);
            tap(detail.mAnimBtn);
            waitFor(() -> "已下载".equals(detail.mAnimBtn.getCurrentText().toString()));
        }
        MaterialDetailActivity fourth = detail(104);
        tap(fourth.mAnimBtn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The fourth original is refused with a dialog, and the button keeps its "download
        // material" text.
        assertEquals("3张免费下载用完 ，会员免费海量下",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("下载素材", fourth.mAnimBtn.getCurrentText().toString());

        // Membership runs for one day: 86,400,000 ms is 24 hours. The same tap then downloads.
        backend.accounts.makeVip("1003", System.currentTimeMillis() + 86_400_000L);
        tap(fourth.mAnimBtn);
        waitFor(() -> "已下载".equals(fourth.mAnimBtn.getCurrentText().toString()));
    }

    @Test
    public void aShareLinkOpensItsPictureAndFailuresAreShown() throws Exception {
        signIn("13800000001");
        // A view intent with the share link opens the picture given by its _id, 127 here.
        MaterialDetailActivity shared = detail(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.paint-app.example/appPage/share/material_info/index.html?_id=127")));
        assertEquals("猫咪姿态·第1张", shared.titleView.getText().toString());
        assertEquals("暂无视频", shared.lookView.getText().toString());
        assertEquals(2, shared.adapter.getData().size());
        // No folder can be made for the picture: the download says so.
        File folder = new File(AppUtils.getPictureDri()).getParentFile();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        tap(shared.mAnimBtn);
        waitFor(() -> "无法创建目录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载素材", shared.mAnimBtn.getCurrentText().toString());
        assertTrue(folder.delete());

        // Id 999 is unknown to the server, so the detail only shows a "does not exist" toast.
        Robolectric.buildActivity(MaterialDetailActivity.class, new Intent().putExtra("id", 999)).setup();
        waitFor(() -> "素材不存在".equals(ShadowToast.getTextOfLatestToast()));
        MaterialFallActivity fall = Robolectric.buildActivity(MaterialFallActivity.class, new Intent().putExtra("id", 999)).setup().get();
        // The waterfall shows exactly one dialog while loading, closes it once the reply comes,
        // and shows no pictures.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, fall.adapter.getData().size());
    }
}
