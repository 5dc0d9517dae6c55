/*
 * Wraps the picture's address in data.orgUrl. data has no default, so check it for null before
 * reading orgUrl.
 */
package com.zalsavio.client.module.material;

import com.zalsavio.client.module.BaseData;

/**
 * The original picture's address for a download; empty when the user may not download it.
 */
public class PictureDownloadBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orgUrl;

        public String getOrgUrl() {
            return orgUrl;
        }
    }
}
