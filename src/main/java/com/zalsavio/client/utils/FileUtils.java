/*
 * Checks whether a path exists and makes folders on demand.
 */
package com.zalsavio.client.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExist(String path) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Makes the folder and its parents when they are missing. */
    public static File creatSDDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs creates any missing parents too. Its result is not checked, and the File is
            // returned either way.
            dir.mkdirs();
        }
        return dir;
    }
}
