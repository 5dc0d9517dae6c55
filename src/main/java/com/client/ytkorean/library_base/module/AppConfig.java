/*
 * Gson maps the server's JSON into these nested classes by field name, so renaming a field breaks
 * the mapping, and fields missing from the JSON stay null. There are only getters, because Gson
 * fills the object and AppConfigUtils stores it back as JSON.
 */
package com.client.ytkorean.library_base.module;

import java.util.Map;

/**
 * The app configuration the start-up sync hands out: the download page, the user's extras and the
 * popup windows by page.
 */
public class AppConfig {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Download download;
        private UserExtend userExtend;
        /**
         * Keyed by page; each value describes the popup for that page.
         */
        private Map<String, AllWindowData> allWindow;

        public Download getDownload() {
            return download;
        }

        public UserExtend getUserExtend() {
            return userExtend;
        }

        public Map<String, AllWindowData> getAllWindow() {
            return allWindow;
        }

        public static class Download {
            private String testOverIconUrl;
            private String url;

            public String getTestOverIconUrl() {
                return testOverIconUrl;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class UserExtend {
            /** "1" once the user has received the gift. */
            private String isGet;

            public String getIsGet() {
                return isGet;
            }
        }

        /**
         * A popup window of one page: its picture and where a tap leads.
         */
        public static class AllWindowData {
            /**
             * Gson reads and writes these fields directly, so they take part in AppConfigUtils'
             * JSON without accessors.
             */
            private String imageUrl;
            private String jumpUrl;
            private String miniprogramPath;
        }
    }
}
