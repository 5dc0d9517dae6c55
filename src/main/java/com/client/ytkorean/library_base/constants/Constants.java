/*
 * Mutable static fields that modules read and write as shared state for the process. Nothing here
 * is persisted, so the fields return to these initial values at each start. Nested classes group
 * the signed-in user, the synced app configuration and the per-page entries. The two path methods
 * build folder paths under external storage but do not create the folders.
 */
package com.client.ytkorean.library_base.constants;

import android.os.Environment;

import com.client.ytkorean.library_base.module.OnlineStatusBean;

/**
 * Values shared by the app's modules: the WeChat mini program entries, the signed-in user, and
 * the configuration the start-up sync hands out.
 */
public class Constants {
    /** The mini program that course and material pages open. */
    public static String MINI_PROGRAM_ID = "gh_drawing_lessons";
    /**
     * Copied from MINI_PROGRAM_ID once, when the class loads; a later change to either field does
     * not change the other.
     */
    public static String ORIGINAL_ID = MINI_PROGRAM_ID;
    public static String MINI_PROGRAM_PATH = "pages/index/index";
    public static String MINI_PROGRAM_TIP = "即将打开微信小程序";
    /**
     * Starts as MINI_PROGRAM_PATH and can be replaced at run time, while the constant keeps the
     * default.
     */
    public static String miniProgramPath = MINI_PROGRAM_PATH;
    public static String vipMiniProgramPath = "pages/vip/index";
    public static String classWxMiniprogramPath = "";
    public static String aboutWxCode = "";

    public static String getSavePath() {
        // The path ends with a slash, so a file name can be appended directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/drawing/save/";
    }

    public static String getDownloadPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/drawing/download/";
    }

    /** The signed-in user. */
    public static class User {
        public static String userId = "";
        public static String nickName = "";
        public static String icon = "";
        public static int sex;
        public static int vipStatus;
        public static int vipExpired;
        public static String vipEndTime = "";
        public static int payment;
        public static String urlParams = "";
        public static Object userInfo;
        public static OnlineStatusBean onlineStatus;
    }

    public static class AppConfig {
        public static String downloadIcon = "";
        public static String downloadPath = "";
        public static String allWindow = "";
        public static int isGet;
    }

    /** The brush page. */
    public static class Bursh {
        public static String wxCode = "";
        public static String jumpUrl = "";
    }

    /** The new-class page. */
    public static class NewVideoClass {
        public static String wxCode = "";
        public static String jumpUrl = "";
    }

    /** The official account. */
    public static class PublicPost {
        public static String wxCode = "";
    }
}
