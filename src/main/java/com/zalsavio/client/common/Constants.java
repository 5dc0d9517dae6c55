/*
 * Holds app-wide fixed values and mutable static fields that are filled at run time.
 */
package com.zalsavio.client.common;

import android.os.Environment;

/**
 * The app's own values: where pictures are saved, the WeChat app id and the festival activity
 * that the start-up sync hands out.
 */
public class Constants {
    /**
     * Computed once when the class loads, from the external storage root; the trailing slash lets
     * callers append a file name directly.
     */
    public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drawing/pictures/";

    public static class SP {
        public static String APP_ID = "wx_drawing_lessons";
    }

    /**
     * These are mutable statics that start empty or 0 and are overwritten when the festival data
     * arrives.
     */
    public static class FestivalAD {
        public static String prizeImage = "";
        public static String jumpUrl = "";
        public static String miniprogramPath = "";
        public static String button = "";
        public static int prizeOpen;
    }
}
