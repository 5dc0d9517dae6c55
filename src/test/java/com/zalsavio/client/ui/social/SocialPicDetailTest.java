/*
 * Opens the picture viewer with three backend URLs and the second one selected, pages to the
 * third, and saves it. It then checks that the saved file holds the same bytes the backend serves,
 * and that the back button finishes the screen.
 */
package com.zalsavio.client.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.zalsavio.client.common.Constants;
import com.zalsavio.client.utils.MD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class SocialPicDetailTest extends SocialTestSupport {

    @Test
    public void pagesThroughThePicturesAndSavesTheShownOne() throws Exception {
        // Saving writes to storage, so the storage is reported as mounted before the screen
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(backend.baseUrl() + "files/work_1_1.jpg",
                backend.baseUrl() + "files/work_1_2.jpg", backend.baseUrl() + "files/work_2_1.jpg"));
        // "selected" is a zero-based index: 1 opens the second picture, and the indicator gets one
        // dot per URL.
        Intent intent = new Intent().putStringArrayListExtra("path", urls).putExtra("selected", 1);
        SocialPicDetailActivity activity = start(SocialPicDetailActivity.class, intent).get();
        assertEquals(1, activity.mSlider.getCurrentPosition());
        assertEquals(3, activity.mCustomIndicator.getChildCount());

        activity.mSlider.getViewPager().setCurrentItem(2);
        assertEquals(2, activity.mCustomIndicator.getSelectedPosition());
        tap(activity.savaPhoto);
        // The file name comes from the MD5 of the picture's URL, so the test can predict where the
        // save lands.
        File saved = new File(Constants.SAVE_PATH + "data_circle_" + MD5Util.MD5(urls.get(2)) + ".jpg");
        waitFor(() -> ("图片已保存至：" + saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        try (InputStream in = new URL(urls.get(2)).openStream()) {
            assertTrue(Arrays.equals(in.readAllBytes(), Files.readAllBytes(saved.toPath())));
        }

        tap(activity.ivBack);
        assertTrue(activity.isFinishing());
    }
}
