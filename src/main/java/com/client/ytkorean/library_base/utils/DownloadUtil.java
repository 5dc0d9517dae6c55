/*
 * Runs each download on a new thread through one shared OkHttpClient. download writes to a given
 * path, while downloadPicture first checks the picture folder and skips with onExist. Both wrap
 * the listener with reporter, which either returns it unchanged or relays every call through a
 * main-thread Handler, and pass it to fetch. fetch streams the body into a .part file next to the
 * target and moves it into place only after the whole body is read, so an interrupted download
 * never leaves a partial file under the final name.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.client.ytkorean.library_base.net.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files with OkHttp on a background thread and reports to a DownloadListener: on that
 * thread, or on the main thread when asked.
 */
public class DownloadUtil {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper when the class loads, so reporter can post from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Where downloaded pictures are kept (no trailing slash). */
    public static String getPictureDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/drawing/material";
    }

    /**
     * Downloads url into savePath (replacing what is there).
     *
     * @param onMainThread report to the listener on the main thread
     */
    public static void download(String url, String savePath, DownloadListener listener, boolean onMainThread) {
        // The folder of savePath is created if missing, and an existing file is replaced only
        // after the new one has been fully fetched.
        new Thread(() -> fetch(url, new File(savePath), reporter(listener, onMainThread)), "download").start();
    }

    /**
     * Downloads a picture into the picture folder, named after the url's last segment plus
     * ".jpg"; reports onExist when it is already there.
     */
    public static void downloadPicture(String url, DownloadListener listener, boolean onMainThread) {
        DownloadListener reporter = reporter(listener, onMainThread);
        // Example: a URL ending in /img/abc.png gives the picture folder plus /abc.png.jpg; the
        // substring keeps the slash, which is why getPictureDir has none at its end.
        File file = new File(getPictureDir() + url.substring(url.lastIndexOf("/")) + ".jpg");
        // The existence check runs on the calling thread before any thread starts, and onExist
        // goes through reporter, so with onMainThread it still arrives as a post.
        if (file.exists()) {
            reporter.onExist();
            return;
        }
        new Thread(() -> fetch(url, file, reporter), "download").start();
    }

    /** Tells the gallery about a saved picture. */
    public static void updatePhotoMedia(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    private static void fetch(String url, File file, DownloadListener listener) {
        listener.onStart();
        // A temporary file beside the target; the target keeps its old content until the rename.
        File part = new File(file.getPath() + ".part");
        // try-with-resources closes the response, and with it the connection, on every path,
        // including the early returns.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A status outside 2xx fails with its HTTP code in the message.
            if (!response.isSuccessful() || body == null) {
                listener.onFail("下载失败：" + response.code());
                return;
            }
            File dir = file.getParentFile();
            // Creates any missing parent folders and fails when it cannot.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                listener.onFail("无法创建目录");
                return;
            }
            // The length is -1 when the server sends none, and progress then stays at 0 until the
            // final 100.
            long total = body.contentLength();
            long done = 0;
            int reported = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: with a total of 2000 bytes and 900 done, progress is 45.
                    // Multiplying before dividing keeps the precision, and long arithmetic avoids
                    // overflow for large files. Only changed percentages are reported, so there
                    // are at most 101 calls.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != reported) {
                        reported = progress;
                        listener.onProgress(progress);
                    }
                }
            }
            // Reads as "the target exists and cannot be deleted, or the rename fails". The old
            // file is removed first because renameTo may not replace an existing file.
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                listener.onFail("无法保存文件");
                return;
            }
            // Makes sure 100 is sent before onFinish, which matters when the length was unknown.
            if (reported != 100) {
                listener.onProgress(100);
            }
            listener.onFinish(file.getAbsolutePath());
        } catch (IOException | IllegalArgumentException e) {
            // A network or write error, or an invalid URL that OkHttp's request builder rejects
            // with IllegalArgumentException, deletes the partial file before the failure is
            // reported.
            part.delete();
            listener.onFail("下载失败：" + e.getMessage());
        }
    }

    private static DownloadListener reporter(DownloadListener listener, boolean onMainThread) {
        // Without main-thread reporting, the listener is called directly on the download thread.
        if (!onMainThread) {
            return listener;
        }
        // Each call is posted, so the calls keep their order on the main thread but arrive after
        // the download thread has moved on; each progress value is captured per call.
        return new DownloadListener() {
            @Override
            public void onStart() {
                mainHandler.post(listener::onStart);
            }

            @Override
            public void onProgress(int progress) {
                mainHandler.post(() -> listener.onProgress(progress));
            }

            @Override
            public void onFinish(String path) {
                mainHandler.post(() -> listener.onFinish(path));
            }

            @Override
            public void onFail(String errorInfo) {
                mainHandler.post(() -> listener.onFail(errorInfo));
            }

            @Override
            public void onExist() {
                mainHandler.post(listener::onExist);
            }
        };
    }
}
