/*
 * Exercises the discover tab's feeds against the test backend. The works feed is checked for its
 * banner row, paging from 22 to 42 rows, like toggling, deleting the user's own work, and opening
 * the detail and post screens. The commissions feed is checked for its mini-program prompt and
 * picture viewer. Other tests cover sign-in prompts for signed-out taps and how the presenter
 * reports a refused delete. The last test binds adapter rows directly to see that a recycled row
 * drops the pictures of an earlier binding.
 */
package com.zalsavio.client.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.WeChat;
import com.zalsavio.client.module.social.SocialNestListBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.ui.social.adapter.DrawingListAdapter;
import com.zalsavio.client.ui.social.adapter.SocialListAdapter;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.ui.social.post.PostDrawActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SocialFeedTest extends SocialTestSupport {

    /** The discover tab of the main screen, as its bottom bar opens it. */
    private SocialFragment discover() {
        MainActivity main = start(MainActivity.class, new Intent()).get();
        tap(main.findViewById(R.id.rb_fifty_tones));
        return (SocialFragment) main.fragments.get(2);
    }

    /**
     * Scans the adapter data for the first TypeSocial row with the given id, skipping banner and
     * other row types; -1 means the work is not listed, which the delete checks rely on.
     */
    private static int position(SocialTabFragment tab, int workId) {
        List<?> rows = tab.experienceAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof VideoStudyBean.TypeSocial && ((VideoStudyBean.TypeSocial) rows.get(i)).getId() == workId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The cast is unchecked, so the view passed must be a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void worksFeedShowsBannersPagesLikesDeletesOwnOpensAndPosts() {
        signIn("13800000003");
        SocialFragment discover = discover();
        // Tab titles count from zero, so this is the third tab, the one the commissions test
        // opens.
        assertEquals("约稿", discover.mTableLayout.getTitleView(2).getText().toString());
        SocialTabFragment works = (SocialTabFragment) discover.fragments.get(0);
        // The first page fills 22 rows. Works start at index 2, after the banner row, so work k
        // sits at position k + 1 (work 1 at 2, work 2 at 3).
        waitFor(() -> works.experienceAdapter.getData().size() == 22);
        assertEquals(2, ((VideoStudyBean.BannerBigBeanClass) works.experienceAdapter.getItem(0)).getHomeSmall().size());
        assertEquals(1, ((VideoStudyBean.TypeSocial) works.experienceAdapter.getItem(2)).getId());
        // Scrolling to the last row loads the next page: 22 + 20 = 42 rows.
        works.mRecyclerView.scrollToPosition(21);
        waitFor(() -> works.experienceAdapter.getData().size() == 42);

        // A like counts at once and a second tap takes it back.
        View like = row(works.mRecyclerView, 2, R.id.layout_like);
        tap(like);
        waitFor(() -> "5".equals(text(row(works.mRecyclerView, 2, R.id.tv_likeNum0))));
        tap(row(works.mRecyclerView, 2, R.id.layout_like));
        waitFor(() -> "4".equals(text(row(works.mRecyclerView, 2, R.id.tv_likeNum0))));

        // Only the user's own works offer the menu; deleting one drops it here and on the server.
        assertEquals(View.INVISIBLE, row(works.mRecyclerView, 2, R.id.social_item_menu).getVisibility());
        int own = position(works, 5);
        tap(row(works.mRecyclerView, own, R.id.social_item_menu));
        choose("删除");
        // The row goes from the list at once, before the server request has been seen.
        assertEquals(-1, position(works, 5));
        waitFor(() -> backend.requests.contains("api/find/delWork"));
        // After a refresh the first page is reloaded. Without work 5, the later works move up one
        // place: work 21, which was off page one, lands at position 21 and keeps the page at 22
        // rows.
        works.ptrframe.autoRefresh();
        waitFor(() -> works.experienceAdapter.getData().size() == 22 && position(works, 21) == 21);
        assertEquals(-1, position(works, 5));

        // Position 3 holds work 2, passed whole to the detail screen as the serializable "data"
        // extra.
        tap(row(works.mRecyclerView, 3, R.id.rl_item));
        Intent detail = shadowOf(works.getActivity()).getNextStartedActivity();
        assertEquals(SocialDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((VideoStudyBean.TypeSocial) detail.getSerializableExtra("data")).getId());

        // mImageView is the post button; signed in, it goes straight to the composer.
        tap(works.mImageView);
        assertEquals(PostDrawActivity.class.getName(),
                shadowOf(works.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commissionsPageOpenTheMiniProgramAndShowTheirPictures() {
        SocialFragment discover = discover();
        SocialTabFragment drafts = (SocialTabFragment) discover.fragments.get(2);
        // The tap goes to the title's parent, the clickable tab, which switches the pager and
        // records an analytics event ending in the tab index.
        tap((View) discover.mTableLayout.getTitleView(2).getParent());
        assertEquals(2, discover.mViewPager.getCurrentItem());
        assertEquals("发现页面tab切换:2", MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1));
        // This tab has no post button.
        assertEquals(View.GONE, drafts.mImageView.getVisibility());
        waitFor(() -> drafts.drawingAdapter.getData().size() == 20);
        drafts.mRecyclerView.scrollToPosition(19);
        // Pages hold 20 rows; the second page adds only 2, giving 22.
        waitFor(() -> drafts.drawingAdapter.getData().size() == 22);
        assertEquals("约立绘 1号", text(row(drafts.mRecyclerView, 0, R.id.tv_draw_title)));
        assertEquals("¥0.8K - 2.0K", text(row(drafts.mRecyclerView, 0, R.id.tv_draw_price)));

        tap(row(drafts.mRecyclerView, 0, R.id.rl_item));
        // A row tap first asks for confirmation, and only the positive button opens the mini
        // program with the configured id.
        assertEquals(Constants.MINI_PROGRAM_TIP, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(Constants.MINI_PROGRAM_ID, WeChat.lastMiniProgram());

        // The first picture in the grid opens a plain dialog viewer, not an AlertDialog like the
        // mini-program prompt.
        tap(((android.view.ViewGroup) row(drafts.mRecyclerView, 0, R.id.mNineView)).getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
    }

    @Test
    public void signedOutTapsAskForSignInAndADetailScreensLikeAndDeleteReachTheFeed() {
        SocialTabFragment works = (SocialTabFragment) discover().fragments.get(0);
        waitFor(() -> works.experienceAdapter.getData().size() == 22);
        // Signed out, both the like and the post button start the sign-in action, and no like
        // request is sent.
        tap(row(works.mRecyclerView, 2, R.id.layout_like));
        assertEquals(BaseApplication.ACTION_SIGN_IN, shadowOf(works.getActivity()).getNextStartedActivity().getAction());
        tap(works.mImageView);
        assertEquals(BaseApplication.ACTION_SIGN_IN, shadowOf(works.getActivity()).getNextStartedActivity().getAction());
        assertFalse(backend.requests.contains("api/explain/likeWork"));

        signIn("13800000003");
        tap(row(works.mRecyclerView, position(works, 5), R.id.rl_item));
        // The detail screen is built from the intent the row tap started, while the feed keeps
        // running: the like there raises work 5's count to 9 in the feed, and the delete removes
        // its row.
        SocialDetailActivity detail = start(SocialDetailActivity.class, shadowOf(works.getActivity()).getNextStartedActivity()).get();
        waitFor(() -> "周末练画的动态".equals(text(detail.findViewById(R.id.tv_title))));
        tap(detail.findViewById(R.id.iv_like));
        waitFor(() -> "9".equals(text(row(works.mRecyclerView, position(works, 5), R.id.tv_likeNum0))));
        tap(detail.findViewById(R.id.social_item_menu));
        choose("删除");
        waitFor(() -> position(works, 5) == -1);
    }

    @Test
    public void aDeleteTheServerRefusesIsReportedAsAWarning() {
        signIn("13800000003");
        List<String> calls = new CopyOnWriteArrayList<>();
        // A dynamic proxy stands in for the view and records each call as name:first argument; a
        // call with no arguments would give a null args array here.
        SocialConstract.View view = (SocialConstract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SocialConstract.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + args[0]);
                    return null;
                });
        // Work 1 is not the signed-in user's, so the server refuses; the presenter makes exactly
        // one view call, showWarning, with the server's message.
        new SocialPresenter(view).deleteWork(1);
        waitFor(() -> !calls.isEmpty());
        assertEquals("[showWarning:只能删除自己的作品]", calls.toString());
    }

    @Test
    public void aRecycledRowOfAPostWithoutPicturesShowsNoEarlierPictures() {
        // The rows are bound through the adapters directly, with no RecyclerView, so the same
        // holder is reused the way a recycled row would be.
        Gson gson = new Gson();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DrawingListAdapter drafts = new DrawingListAdapter(new java.util.ArrayList<>());
        BaseViewHolder draft = drafts.onCreateViewHolder(parent, 0);
        drafts.convert(draft, gson.fromJson("{\"imgUrl\":[\"a.png\"]}", SocialNestListBean.DataBean.ListBean.class));
        assertEquals(1, ((android.view.ViewGroup) draft.getView(R.id.mNineView)).getChildCount());
        // An empty picture list must hide the grid instead of leaving the earlier picture visible;
        // a later picture must show it again.
        drafts.convert(draft, gson.fromJson("{\"imgUrl\":[]}", SocialNestListBean.DataBean.ListBean.class));
        assertEquals(View.GONE, draft.getView(R.id.mNineView).getVisibility());
        drafts.convert(draft, gson.fromJson("{\"imgUrl\":[\"b.png\"]}", SocialNestListBean.DataBean.ListBean.class));
        assertEquals(View.VISIBLE, draft.getView(R.id.mNineView).getVisibility());

        // The initializer block sets the layout so that onCreateViewHolder can inflate
        // item_social_list.
        SocialListAdapter works = new SocialListAdapter() {{ mLayoutResId = R.layout.item_social_list; }};
        BaseViewHolder work = works.onCreateViewHolder(parent, 0);
        works.convert(work, gson.fromJson("{\"userId\":\"1\",\"worksImg\":[\"a.png\"]}", VideoStudyBean.TypeSocial.class));
        // Gson leaves the missing worksImg field null, and the grid must still be hidden.
        works.convert(work, gson.fromJson("{\"userId\":\"1\"}", VideoStudyBean.TypeSocial.class));
        assertEquals(View.GONE, work.getView(R.id.mNineView).getVisibility());
    }
}
