/*
 * Uploads picture files through UploadManager, with the host and scheme taken from BASE_URL, and
 * posts the resulting URLs on the default EventBus. Each single upload posts its own event. Batch
 * uploads share batchUrls and batchDone, so clearList must run before each new batch. The batch
 * event posts once batchDone equals the count passed in.
 */
package com.client.ytkorean.library_base.utils;

import android.net.Uri;

import com.client.ytkorean.library_base.event.UploadPicturesSuccessEvent;
import com.client.ytkorean.library_base.event.UploadSinglePicturesSuccessEvent;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads pictures to the picture storage host (the backend's address, the one setting) with the
 * token the backend hands out. A picture is served afterwards under the storage's files address
 * plus its key.
 */
public class QiNiuUtils {
    /**
     * The URLs of the batch being uploaded, in the order the pictures were handed in; null where
     * a picture is still on its way or failed.
     */
    private static final List<String> batchUrls = new ArrayList<>();
    /**
     * Finished uploads of the current batch, failures included.
     */
    private static int batchDone;

    private static UploadManager uploadManager() {
        Uri base = Uri.parse(BaseHttpUrl.BaseURL.BASE_URL);
        // Built anew for each upload. The zone is BASE_URL's encoded authority (host and any
        // port), and HTTPS is used only when its scheme is https.
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{base.getEncodedAuthority()}))
                .useHttps("https".equals(base.getScheme()))
                .build();
        return new UploadManager(config);
    }

    private static String newKey(String filePath) {
        int dot = filePath.lastIndexOf('.');
        // Takes the suffix from the last dot unless that dot lies in a directory name: "/a/p.png"
        // keeps ".png", while "/a.b/photo" gets ".jpg".
        String suffix = dot < 0 || dot < filePath.lastIndexOf('/') ? ".jpg" : filePath.substring(dot);
        // The millisecond time plus the first 8 characters of a random UUID keep keys apart.
        return "picture_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + suffix;
    }

    private static String urlOf(String key) {
        return BaseHttpUrl.BaseURL.BASE_URL + "files/" + key;
    }

    /**
     * Uploads one picture, then posts UploadSinglePicturesSuccessEvent with its URL (empty when
     * the upload failed).
     */
    public static void getUpSingleImage(String token, String filePath) {
        uploadManager().put(filePath, newKey(filePath), token, (key, info, response) ->
                EventBus.getDefault().post(new UploadSinglePicturesSuccessEvent(info.isOK() ? urlOf(key) : "")), null);
    }

    /**
     * Uploads one picture of a batch of totalCount; once all of them are done, posts
     * UploadPicturesSuccessEvent with the URLs of those that uploaded, in the order handed in.
     */
    public static void getUpimg(String token, String filePath, int totalCount) {
        // The slot is fixed at call time, so URLs keep the order of the calls even when uploads
        // finish out of order.
        int slot = batchUrls.size();
        batchUrls.add(null);
        uploadManager().put(filePath, newKey(filePath), token, (key, info, response) -> {
            // A callback that arrives after clearList finds its slot gone and is dropped.
            if (slot >= batchUrls.size()) {
                return;
            }
            if (info.isOK()) {
                batchUrls.set(slot, urlOf(key));
            }
            // Failures are counted too, so a failed picture does not hold the batch back. With 3
            // pictures and the second failing, the event carries the first and third URLs.
            batchDone++;
            if (batchDone == totalCount) {
                List<String> urls = new ArrayList<>();
                for (String url : batchUrls) {
                    if (url != null) {
                        urls.add(url);
                    }
                }
                EventBus.getDefault().post(new UploadPicturesSuccessEvent(urls));
            }
        }, null);
    }

    /**
     * Forgets the batch, so the next getUpimg starts a new one.
     */
    public static void clearList() {
        batchUrls.clear();
        batchDone = 0;
    }
}
