/*
 * Stand-in for FileDownloader's BaseDownloadTask (see FileDownloader): one download.
 */
package com.liulishuo.filedownloader;

public interface BaseDownloadTask {
    BaseDownloadTask setPath(String path);

    BaseDownloadTask setListener(FileDownloadListener listener);

    /** Starts the download; returns its id. */
    int start();

    String getUrl();

    String getPath();
}
