/*
 * Tests the work detail screen, opened either by id or with a feed row passed whole. It covers the
 * pictures, paged comments under a header row, posting and replying through the popup reply box,
 * deleting a comment, and liking and deleting the work. The test class registers itself on
 * EventBus, so the like and delete events the screen posts are collected in heard. Other tests
 * check that a visitor sees menus only on their own comments, that blank replies are not sent, and
 * that commenting works while the work itself fails to load.
 */
package com.zalsavio.client.ui.social.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.event.DelSocailEvent;
import com.zalsavio.client.event.WorksLikeEvent;
import com.zalsavio.client.module.social.SocialCommentListBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.social.SocialTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SocialDetailTest extends SocialTestSupport {
    /**
     * Events in arrival order: the first test reads index 0 as the like and index 1 as the delete.
     */
    private final List<Object> heard = new ArrayList<>();

    /**
     * Both handlers are only called while this instance is registered, which the first test does
     * around its steps.
     */
    @Subscribe
    public void onDeleted(DelSocailEvent event) {
        heard.add(event);
    }

    @Subscribe
    public void onLiked(WorksLikeEvent event) {
        heard.add(event);
    }

    private SocialDetailActivity open(Intent intent) {
        return start(SocialDetailActivity.class, intent).get();
    }

    /** Types into the reply box on screen and sends it. */
    static void send(String text) {
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_message)).setText(text);
        tap(popup.getContentView().findViewById(R.id.tv_confirm));
    }

    @Test
    public void showsTheWorkPagesCommentsRepliesLikesAndDeletes() {
        signIn("13800000001");
        EventBus.getDefault().register(this);
        SocialDetailActivity activity = open(new Intent().putExtra("id", 1));
        // The work loads asynchronously: it has 2 pictures, and it belongs to the signed-in
        // author, so the work menu is visible.
        waitFor(() -> "小画家的动态".equals(activity.tvTitle.getText().toString()));
        assertEquals(2, activity.mPicture.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.socialItemMenu.getVisibility());
        DetailCommentAdapter comments = (DetailCommentAdapter) activity.mComment.getAdapter();
        // The first page holds 25 comments; item 1 is a reply and carries its parent comment.
        waitFor(() -> comments.getData().size() == 25);
        assertEquals("谢谢，用的是默认的硬边圆笔", comments.getItem(1).getContent());
        assertNotNull(comments.getItem(1).getParentComment());

        tap(activity.etMessage);
        send("线条很流畅");
        // The new comment goes in at index 0, and the count label follows it to 26.
        waitFor(() -> comments.getData().size() == 26);
        assertEquals("线条很流畅", comments.getItem(0).getContent());
        assertEquals("26条评论", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());

        // reply to the comment under the new one (the list has a header row), by 周末练画
        tap(row(activity.mComment, 2, R.id.tv_msg_reply));
        send("谢谢夸奖");
        waitFor(() -> comments.getData().size() == 27);
        // A reply shows the parent author's name after its prefix.
        assertEquals("回复了周末练画: 谢谢夸奖",
                ((TextView) row(activity.mComment, 1, R.id.tv_msg_reply)).getText().toString());

        // The reply is now the first comment, at row 1 under the header, and it is the user's own,
        // so it can be deleted.
        tap(row(activity.mComment, 1, R.id.social_item_menu));
        choose("删除");
        waitFor(() -> comments.getData().size() == 26);
        assertEquals("线条很流畅", comments.getItem(0).getContent());

        tap(activity.ivLike);
        waitFor(() -> heard.size() == 1);
        // The like event carries flag 1 and the new count, 5.
        assertEquals(1, ((WorksLikeEvent) heard.get(0)).getLikeFlag());
        assertEquals(5, ((WorksLikeEvent) heard.get(0)).getLikeCount());

        tap(row(activity.mTearcher, 0, R.id.mTeacher));
        Intent remark = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, remark.getIntExtra("id", 0));

        tap(activity.socialItemMenu);
        choose("删除");
        // Deleting the work finishes the screen and posts a delete event with the work's id, 1.
        waitFor(activity::isFinishing);
        assertEquals(1, ((DelSocailEvent) heard.get(1)).getWorksId());
        assertTrue(backend.requests.contains("api/find/delWork"));
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aVisitorOpeningAFeedRowMayDeleteOnlyTheirOwnComments() {
        signIn("13800000003");
        VideoStudyBean.TypeSocial row = new com.google.gson.Gson().fromJson(
                backend.seed("social").getAsJsonObject().getAsJsonArray("works").get(0), VideoStudyBean.TypeSocial.class);
        SocialDetailActivity activity = open(new Intent().putExtra("data", row));
        // The title is read without waiting, because it comes from the row that was passed in; the
        // later check confirms the work is never fetched by id.
        assertEquals("小画家的动态", activity.tvTitle.getText().toString());
        assertEquals(View.GONE, activity.socialItemMenu.getVisibility());
        DetailCommentAdapter comments = (DetailCommentAdapter) activity.mComment.getAdapter();
        waitFor(() -> comments.getData().size() == 25);
        assertTrue(!backend.requests.contains("api/find/queryWorksById"));
        // under the header: the fourth comment is by 周末练画 (1003), the third by 小画家
        assertEquals(View.VISIBLE, row(activity.mComment, 4, R.id.social_item_menu).getVisibility());
        assertEquals(View.GONE, row(activity.mComment, 3, R.id.social_item_menu).getVisibility());

        tap(activity.etMessage);
        // Whitespace-only text is not sent as a comment.
        send("   ");
        assertTrue(!backend.requests.contains("api/videoComment/comment"));
    }

    @Test
    public void aCommentPostedWhileTheWorkFailsToLoadIsShownAndAReplyToAnAuthorlessCommentBinds() {
        signIn("13800000003");
        // Makes the work request fail, while the comment requests still succeed.
        backend.failing.add("api/find/queryWorksById");
        SocialDetailActivity activity = open(new Intent().putExtra("id", 1));
        DetailCommentAdapter comments = (DetailCommentAdapter) activity.mComment.getAdapter();
        waitFor(() -> comments.getData().size() == 25);
        tap(activity.etMessage);
        send("线条很流畅");
        waitFor(() -> comments.getData().size() == 26);
        assertEquals("线条很流畅", comments.getItem(0).getContent());

        // Binding directly: a parent comment without an author gives an empty name after the
        // prefix instead of breaking the bind.
        BaseViewHolder holder = comments.onCreateViewHolder(new FrameLayout(activity), 0);
        comments.convert(holder, new com.google.gson.Gson().fromJson(
                "{\"uid\":\"9\",\"content\":\"ok\",\"parentComment\":{\"content\":\"hi\"}}", SocialCommentListBean.DataBean.class));
        assertEquals("回复了: ok", ((TextView) holder.getView(R.id.tv_msg_reply)).getText().toString());
    }
}
