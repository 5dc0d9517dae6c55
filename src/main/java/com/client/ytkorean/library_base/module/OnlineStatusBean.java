/*
 * Gson envelope whose data holds the status and its validity window as two long values.
 */
package com.client.ytkorean.library_base.module;

/**
 * The user's online-class status: the window it is valid in.
 */
public class OnlineStatusBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long startTime;
        private long endTime;
        private int onlineStatus;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        /**
         * The only setter, which lets the app change the status locally without making a new
         * request.
         */
        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }
    }
}
