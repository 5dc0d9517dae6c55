/*
 * DownloadUtil calls onStart, then onProgress whenever the percentage changes, then exactly one of
 * onFinish or onFail; onExist replaces all of these when the picture is already saved.
 */
package com.client.ytkorean.library_base.net;

/**
 * What a download reports. The calls come from the download thread unless the download was
 * asked to report on the main thread.
 */
public interface DownloadListener {
    void onStart();

    /** progress: 0 to 100. */
    void onProgress(int progress);

    /** path: where the file now is. */
    void onFinish(String path);

    void onFail(String errorInfo);

    /** The file was already there, so nothing was downloaded. */
    void onExist();
}
