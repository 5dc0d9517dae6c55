/*
 * Carries a single start-up ad rather than a list, and names its picture imagePath instead of
 * imageUrl. setImagePath is its one setter, so the caller can swap in the downloaded file's path
 * before the bean is saved.
 */
package com.zalsavio.client.module.main;

import com.zalsavio.client.module.BaseData;

/**
 * The next start-up ad. Once its picture or video is downloaded, imagePath holds the local file
 * and the whole bean is kept as JSON for the next start.
 */
public class GetSingleWindowBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imagePath;
        private String jumpUrl;
        private String bottomText;
        private String winWeixin;
        private String miniprogramPath;

        public String getImagePath() {
            return imagePath;
        }

        /**
         * The only setter here; every other field stays as received.
         */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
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
