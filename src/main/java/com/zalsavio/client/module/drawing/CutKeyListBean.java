/*
 * Nested beans mirror the JSON: data.list holds the keys, and each key holds its icons and
 * description lines.
 */
package com.zalsavio.client.module.drawing;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * A page of shortcut keys.
 */
public class CutKeyListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the answer has no list, so callers check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id is what the detail request for a key uses.
             */
            private int id;
            private String hotKeyName;
            private String hotKeyLabel;
            private String hotKeyTutorialsUrl;
            private String hotKeyVideoUrl;
            /**
             * One entry per icon link, in the server's order.
             */
            private List<String> hotKeyIcons;
            /**
             * Each entry wraps a single line of text; the wrapper exists because the JSON holds
             * objects rather than plain strings.
             */
            private List<HotKeyDescsBean> hotKeyDescs;

            public int getId() {
                return id;
            }

            public String getHotKeyName() {
                return hotKeyName;
            }

            public String getHotKeyLabel() {
                return hotKeyLabel;
            }

            public String getHotKeyTutorialsUrl() {
                return hotKeyTutorialsUrl;
            }

            public String getHotKeyVideoUrl() {
                return hotKeyVideoUrl;
            }

            public List<String> getHotKeyIcons() {
                return hotKeyIcons;
            }

            public List<HotKeyDescsBean> getHotKeyDescs() {
                return hotKeyDescs;
            }

            public static class HotKeyDescsBean {
                private String hotKeyDesc;

                public String getHotKeyDesc() {
                    return hotKeyDesc;
                }
            }
        }
    }
}
