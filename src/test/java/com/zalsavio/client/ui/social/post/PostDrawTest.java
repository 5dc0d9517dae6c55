/*
 * Tests the post composer. One test picks gallery photos, removes one through the preview screen,
 * publishes text with pictures, and checks the newest work on the backend and the
 * InsertSocialEvent. Another keeps pictures handed in as "photos" alongside new picks and empties
 * the grid through the preview. A third covers refusing an empty post and keeping, restoring or
 * dropping a draft in shared preferences. The last checks that an upload finishing while the
 * composer is paused posts nothing, and that after resuming the same event publishes.
 */
package com.zalsavio.client.ui.social.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.client.ytkorean.library_base.event.UploadPicturesSuccessEvent;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.zalsavio.client.R;
import com.zalsavio.client.event.InsertSocialEvent;
import com.zalsavio.client.ui.social.SocialTestSupport;
import com.zalsavio.client.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;

import backend.Backend;

public class PostDrawTest extends SocialTestSupport {
    /**
     * Stays null until a publish posts the event, which the first test waits for.
     */
    private InsertSocialEvent inserted;

    @Subscribe
    public void onInserted(InsertSocialEvent event) {
        inserted = event;
    }

    private PostDrawActivity open() {
        return start(PostDrawActivity.class, null).get();
    }

    /**
     * Asks the backend for page 1 with size 1 and returns the first list entry, which the first
     * test takes to be the newest work.
     */
    private JsonObject newestWork() throws Exception {
        String url = backend.baseUrl() + "api/find/queryList?pageSize=1&pageNum=1";
        try (InputStream in = new URL(url).openStream()) {
            JsonObject answer = Backend.gson().fromJson(new String(in.readAllBytes(), "UTF-8"), JsonObject.class);
            return answer.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        }
    }

    @Test
    public void picksPreviewsRemovesAndPublishesPictures() throws Exception {
        signIn("13800000002");
        // Ages of 30, 20 and 10 seconds make a.png the oldest photo and c.png the newest.
        photo("a.png", 30);
        photo("b.png", 20);
        photo("c.png", 10);
        EventBus.getDefault().register(this);
        ActivityController<PostDrawActivity> composer = start(PostDrawActivity.class, null);
        PostDrawActivity activity = composer.get();
        tap(row(activity.mPicture, 0, R.id.rl_picture));
        choose("相册");
        waitFor(() -> activity.pickerAdapter.getImages().size() == 3);
        // The grid has one cell besides the three pictures: the pick cell tapped above.
        assertEquals(4, activity.pickerAdapter.getItemCount());

        // the preview removes the picture it shows and hands the rest back
        tap(activity.mPicture.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        // The activity switch is played by hand in lifecycle order: pause the composer, start the
        // preview from the captured intent, pause it, resume the composer, then deliver the
        // preview's result.
        composer.pause();
        ActivityController<ImagePreviewDelActivity> shown = start(ImagePreviewDelActivity.class, preview.intent);
        ImagePreviewDelActivity previewer = shown.get();
        assertEquals("2/3", previewer.mTitleCount.getText().toString());
        tap(previewer.mBtnDel);
        previewer.onBackPressed();
        shown.pause();
        composer.resume();
        shadowOf(activity).receiveResult(preview.intent, shadowOf(previewer).getResultCode(), shadowOf(previewer).getResultIntent());
        assertEquals(2, activity.pickerAdapter.getImages().size());
        // With the middle picture removed, the last one moves to index 1; that is a.png, the
        // oldest, so the pictures were picked newest first.
        assertTrue(activity.pickerAdapter.getImages().get(1).path.endsWith("a.png"));

        activity.etInput.setText("两张新练习");
        tap(activity.tvRight);
        waitFor(() -> inserted != null);
        JsonObject work = newestWork();
        assertEquals("两张新练习", work.get("introduction").getAsString());
        assertEquals("1002", work.get("userId").getAsString());
        JsonArray pictures = work.getAsJsonArray("worksImg");
        assertEquals(2, pictures.size());
        try (InputStream in = new URL(pictures.get(0).getAsString()).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // The event's id must be the id the backend stored for this work.
        assertEquals(work.get("id").getAsInt(), inserted.getResult().getData().getId());
        waitFor(activity::isFinishing);
        EventBus.getDefault().unregister(this);
    }

    /** A picture handed in stays when more are picked; removing every picture in the preview empties the grid. */
    @Test
    public void handedInPicturesStayAndThePreviewCanRemoveThemAll() throws Exception {
        signIn("13800000002");
        com.lzy.imagepicker.bean.ImageItem handed = new com.lzy.imagepicker.bean.ImageItem();
        // Only a path is set; the file is never read in this test.
        handed.path = "/sdcard/handed.png";
        photo("a.png", 20);
        photo("b.png", 10);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), PostDrawActivity.class)
                .putParcelableArrayListExtra("photos", new java.util.ArrayList<>(java.util.List.of(handed)));
        PostDrawActivity activity = start(PostDrawActivity.class, intent).get();
        // With one handed picture in the grid, the pick cell sits at row 1.
        tap(row(activity.mPicture, 1, R.id.rl_picture));
        choose("相册");
        waitFor(() -> activity.pickerAdapter.getImages().size() == 3);
        // The handed picture stays first, ahead of the two new picks.
        assertEquals(handed.path, activity.pickerAdapter.getImages().get(0).path);

        tap(activity.mPicture.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        ImagePreviewDelActivity previewer = start(ImagePreviewDelActivity.class, preview.intent).get();
        // Each delete removes the picture on show, so three taps empty it; the result is read from
        // what the preview set, with no back press.
        for (int i = 0; i < 3; i++) {
            tap(previewer.mBtnDel);
        }
        shadowOf(activity).receiveResult(preview.intent, shadowOf(previewer).getResultCode(), shadowOf(previewer).getResultIntent());
        assertEquals(0, activity.pickerAdapter.getImages().size());
        // Both the adapter's images and photoInfos must be emptied.
        assertEquals(0, activity.photoInfos.size());
    }

    @Test
    public void refusesAnEmptyPostAndKeepsBringsBackOrDropsTheDraft() throws Exception {
        signIn("13800000002");
        PostDrawActivity activity = open();
        // With no text and no picture, publishing only toasts: no dialog is left showing and no
        // insert request goes out.
        tap(activity.tvRight);
        assertEquals("请输入文字或者选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(backend.requests.contains("api/find/insertWorks"));

        photo("a.png", 10);
        tap(row(activity.mPicture, 0, R.id.rl_picture));
        choose("相册");
        waitFor(() -> activity.pickerAdapter.getImages().size() == 1);
        activity.etInput.setText("画到一半");
        // Closing with content opens a popup asking whether to keep the draft.
        tap(activity.tvColse);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(button(popup, "保留"));
        assertTrue(activity.isFinishing());
        // The draft is stored as a string under socialLastData and includes the typed text.
        String draft = (String) SharedPreferenceUtil.get(activity, "socialLastData", "");
        assertTrue(draft.contains("画到一半"));

        // The next composer opened with nothing handed to it brings the kept draft back.
        PostDrawActivity again = open();
        assertEquals("画到一半", again.etInput.getText().toString());
        assertEquals(1, again.pickerAdapter.getImages().size());
        assertTrue(again.pickerAdapter.getImages().get(0).path.endsWith("a.png"));
        again.etInput.setText("不要了");
        tap(again.tvColse);
        tap(button(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "不保留"));
        assertTrue(again.isFinishing());
        // Dropping the draft stores an empty string; the default "x" shows that the key is set and
        // not simply missing.
        assertEquals("", SharedPreferenceUtil.get(again, "socialLastData", "x"));
    }

    private static android.view.View button(PopupWindow popup, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any text that contains the search text, ignoring case, so
        // "不保留" is also found when looking for "保留"; the exact check below picks the right button.
        popup.getContentView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            if (text.contentEquals(((android.widget.TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void uploadsFinishingWhileTheComposerIsNotInFrontPostNothing() {
        signIn("13800000002");
        ActivityController<PostDrawActivity> composer = start(PostDrawActivity.class, null);
        composer.get().etInput.setText("后台上传");
        // While paused, an upload-success event is ignored. Idling the looper lets any posted work
        // run before the check.
        composer.pause();
        EventBus.getDefault().post(new UploadPicturesSuccessEvent(java.util.Collections.singletonList("u")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(backend.requests.contains("api/find/insertWorks"));

        // After resuming, the same kind of event publishes with the uploaded URL and finishes the
        // composer.
        composer.resume();
        EventBus.getDefault().post(new UploadPicturesSuccessEvent(java.util.Collections.singletonList(
                backend.baseUrl() + "files/mine.jpg")));
        waitFor(() -> composer.get().isFinishing());
        assertTrue(backend.requests.contains("api/find/insertWorks"));
    }
}
