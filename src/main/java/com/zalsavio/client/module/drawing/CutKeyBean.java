/*
 * The detail answer of one shortcut key; it has no setters.
 */
package com.zalsavio.client.module.drawing;

import com.zalsavio.client.module.BaseData;

/**
 * One shortcut key, as the detail screen shows it.
 */
public class CutKeyBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String hotKeyName;
        /**
         * The key has a video link and a tutorial link, either of which may be null.
         */
        private String hotKeyVideoUrl;
        private String hotKeyTutorialsUrl;

        public String getHotKeyName() {
            return hotKeyName;
        }

        public String getHotKeyVideoUrl() {
            return hotKeyVideoUrl;
        }

        public String getHotKeyTutorialsUrl() {
            return hotKeyTutorialsUrl;
        }
    }
}
