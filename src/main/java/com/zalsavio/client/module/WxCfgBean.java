/*
 * Each entry is parsed from its own key, so a missing key leaves that getter returning null.
 */
package com.zalsavio.client.module;

/**
 * The WeChat entries the app shows: the class mini program, the about code, the brush page, the
 * official account, the home video class and the new class.
 */
public class WxCfgBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Six independent entries of one shape; any of them may be null.
     */
    public static class DataBean {
        private WxEntry classWx;
        private WxEntry aboutAndroid;
        private WxEntry brushVx;
        /**
         * publicPostBean holds an entry like the others, despite its name.
         */
        private WxEntry publicPostBean;
        private WxEntry homeVideoClass;
        private WxEntry newClassWx;

        public WxEntry getClassWx() {
            return classWx;
        }

        public WxEntry getAboutAndroid() {
            return aboutAndroid;
        }

        public WxEntry getBrushVx() {
            return brushVx;
        }

        public WxEntry getPublicPostBean() {
            return publicPostBean;
        }

        public WxEntry getHomeVideoClass() {
            return homeVideoClass;
        }

        public WxEntry getNewClassWx() {
            return newClassWx;
        }
    }

    /**
     * One entry: a WeChat code to copy, a page and a mini program path (each may be empty).
     */
    public static class WxEntry {
        private String wxCode;
        private String jumpUrl;
        private String miniprogramPath;

        public String getWxCode() {
            return wxCode;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }
    }
}
