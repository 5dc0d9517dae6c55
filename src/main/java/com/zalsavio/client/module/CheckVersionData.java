/*
 * There are no setters, so the fields can only be filled by reflection; each field name, spelling
 * included, must match its JSON key.
 */
package com.zalsavio.client.module;

/**
 * The version check: whether an update is needed and the newest version's details.
 */
public class CheckVersionData extends BaseData {
    /**
     * Null if the answer carries no data, so check it before reading needUpate.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 1 when the installed version is older than the newest one. */
        private int needUpate;
        /**
         * Null when no version details were sent.
         */
        private AppVersion appVersion;

        public int getNeedUpate() {
            return needUpate;
        }

        public AppVersion getAppVersion() {
            return appVersion;
        }
    }

    public static class AppVersion {
        /** Where the newest APK is downloaded from. */
        private String url;
        /**
         * The name is spelled decription; renaming it would break the match with its key.
         */
        private String decription;
        /** The newest version name, dotted ("1.0.19"). */
        private String appVersion;
        /** 1: remind at most three times, not twice a day; 2: remind on every start. */
        private int forcibly;

        public String getUrl() {
            return url;
        }

        public String getDecription() {
            return decription;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public int getForcibly() {
            return forcibly;
        }
    }
}
