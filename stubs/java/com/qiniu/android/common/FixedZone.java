/*
 * Stand-in for the Qiniu Android SDK's FixedZone (see storage/UploadManager): the upload hosts to
 * use.
 */
package com.qiniu.android.common;

public class FixedZone {
    private final String[] upDomains;

    public FixedZone(String[] upDomains) {
        this.upDomains = upDomains;
    }

    public String[] getUpDomains() {
        return upDomains;
    }
}
