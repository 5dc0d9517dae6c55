/*
 * Drives the online translation screen end to end: clipboard text is pasted into the input,
 * submitted, and the backend's answer awaited in the result view, then the direction is swapped
 * and the result copied back out. The second test checks that blank input sends nothing and that a
 * word the dictionary lacks ends in a toast naming that word.
 */
package com.zalsavio.client.ui.recommend.onlinetrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zalsavio.client.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OnlineTransTest extends AppTestCase {

    @Test
    public void translatesBothWaysAndCopiesThroughTheClipboard() {
        OnlineTransActivity activity = Robolectric.buildActivity(OnlineTransActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("text", "老师"));
        // tvCopy pastes from the clipboard into the input, so the clip has to be set first.
        tap(activity.tvCopy);
        assertEquals("老师", activity.etInput.getText().toString());
        tap(activity.tvSubmit);
        // The answer arrives asynchronously, so the test polls for it instead of asserting at
        // once.
        waitFor(() -> "선생님".contentEquals(activity.tvResult.getText()));

        // After the swap, the prompt label asks for Korean input and the answer comes back in
        // Chinese.
        tap(activity.ivExchange);
        assertEquals("请输入韩文", activity.tvInputSign.getText().toString());
        activity.etInput.setText("고양이");
        tap(activity.tvSubmit);
        waitFor(() -> "猫".contentEquals(activity.tvResult.getText()));

        tap(activity.tvResultCopy);
        assertEquals("猫", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyInputSendsNothingAndUnknownTextIsReported() {
        OnlineTransActivity activity = Robolectric.buildActivity(OnlineTransActivity.class).setup().get();
        // Whitespace-only input counts as empty: no request reaches the backend at all.
        activity.etInput.setText("   ");
        tap(activity.tvSubmit);
        assertTrue(backend.requests.isEmpty());

        activity.etInput.setText("不存在的词");
        tap(activity.tvSubmit);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("词典中没有收录“不存在的词”", ShadowToast.getTextOfLatestToast());
    }
}
