/*
 * Wraps FileDownloader behind one shared instance, and each call starts its own single-file task.
 * The listener forwards pending, progress, completion and error to the caller's callback, with
 * pending reported as downLoadPrepare. Pause and warning events are dropped, so the callback hears
 * nothing in those cases.
 */
package com.zalsavio.client.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Downloads single files with FileDownloader and reports to one callback.
 */
public class FileDownloadUtil {
    /**
     * One eager instance holds no state; every download keeps its own task and callback.
     */
    private static final FileDownloadUtil INSTANCE = new FileDownloadUtil();

    public static FileDownloadUtil getInstance() {
        return INSTANCE;
    }

    /**
     * What a download reports, on the main thread.
     */
    public interface FileDownLoaderCallBack {
        void downLoadCompleted(BaseDownloadTask task);

        void downLoadPrepare(BaseDownloadTask task, int offset, int totalLength);

        void downLoadProgress(BaseDownloadTask task, int offset, int totalLength);

        void downLoadError(BaseDownloadTask task, Throwable e);
    }

    /**
     * Downloads url into the file path.
     */
    public void startDownLoadFileSingle(String url, String path, FileDownLoaderCallBack callBack) {
        // A new task is created for every call, with the file written to path, and start() queues
        // it at once.
        FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Both numbers are byte counts as ints: bytes done so far, and the total when it
                // is known.
                callBack.downLoadPrepare(task, soFarBytes, totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                callBack.downLoadProgress(task, soFarBytes, totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                callBack.downLoadCompleted(task);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                callBack.downLoadError(task, e);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }
}
