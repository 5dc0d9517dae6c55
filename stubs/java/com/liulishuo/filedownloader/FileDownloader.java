/*
 * Stand-in for FileDownloader (com.liulishuo.filedownloader:library): the served library runs its
 * downloads in a bound service, which Robolectric does not connect. This one downloads a URL to a
 * file on a background thread with HttpURLConnection and reports pending, progress, completed or
 * error on the main thread. Only the members the app calls.
 */
package com.liulishuo.filedownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class FileDownloader {
    private static final FileDownloader IMPL = new FileDownloader();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static Context context;

    public static void setup(Context context) {
        FileDownloader.context = context.getApplicationContext();
    }

    public static FileDownloader getImpl() {
        return IMPL;
    }

    public BaseDownloadTask create(String url) {
        return new Task(url);
    }

    private static final class Task implements BaseDownloadTask {
        private final String url;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String path;
        private FileDownloadListener listener;

        Task(String url) {
            this.url = url;
        }

        @Override
        public BaseDownloadTask setPath(String path) {
            this.path = path;
            return this;
        }

        @Override
        public BaseDownloadTask setListener(FileDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public int start() {
            int id = IDS.incrementAndGet();
            new Thread(this::download).start();
            return id;
        }

        private void download() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                int total = connection.getContentLength();
                main.post(() -> listener.pending(this, 0, total));
                File target = new File(path);
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                int soFar = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        soFar += n;
                        int done = soFar;
                        main.post(() -> listener.progress(this, done, total));
                    }
                }
                main.post(() -> listener.completed(this));
            } catch (Exception e) {
                main.post(() -> listener.error(this, e));
            }
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getPath() {
            return path;
        }
    }
}
