/*
 * Carries the home popup ads as a list of read-only entries with the same link fields as the
 * start-up ad, but with an imageUrl in place of a local imagePath.
 */
package com.zalsavio.client.module.main;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * The home popup ads; the first one is shown.
 */
public class GetWindowBean extends BaseData {
    /**
     * Null until filled and possibly empty, so check both before reading the first entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String jumpUrl;
        private String bottomText;
        private String winWeixin;
        private String miniprogramPath;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getBottomText() {
            return bottomText;
        }

        public String getWinWeixin() {
            return winWeixin;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }
    }
}
