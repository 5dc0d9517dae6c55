/*
 * Stand-in for the Qiniu Android SDK's UploadOptions (see UploadManager): the file's mime type.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
    final String mimeType;

    public UploadOptions(String mimeType) {
        this.mimeType = mimeType;
    }
}
