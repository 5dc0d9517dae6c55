/*
 * Holds the home page's live class in a DataBean whose only setter is setIsReserve, so the reserve
 * mark can change after loading without a new fetch. Everything else stays as received.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

/**
 * The live class shown on the home page (api/livelesson/queryLiveLesson). Times are epoch
 * milliseconds; isReserve is 1 once the signed-in user has reserved it.
 */
public class OnlineStatusBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String subTitle;
        private String label;
        private String cover;
        private int isReserve;
        /**
         * startTime and endTime are longs because epoch milliseconds exceed the int range. For
         * example, a start of 1000 and an end of 4601000 give 4600 seconds, just over 76 minutes.
         */
        private long startTime;
        private long endTime;
        private String jumpUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getLabel() {
            return label;
        }

        public String getCover() {
            return cover;
        }

        public int getIsReserve() {
            return isReserve;
        }

        public void setIsReserve(int isReserve) {
            this.isReserve = isReserve;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
