/*
 * The fields mirror the Constants.FestivalAD statics one for one and are copied into them.
 */
package com.zalsavio.client.module;

/**
 * The festival activity the start-up sync hands out (kept in Constants.FestivalAD).
 */
public class FestivalAdBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike the Constants.FestivalAD defaults of "", these strings are null when the answer
         * leaves them out.
         */
        private String prizeImage;
        private String jumpUrl;
        private String miniprogramPath;
        private String button;
        /**
         * An int flag, read as it comes from the server.
         */
        private int prizeOpen;

        public String getPrizeImage() {
            return prizeImage;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        public String getButton() {
            return button;
        }

        public int getPrizeOpen() {
            return prizeOpen;
        }
    }
}
