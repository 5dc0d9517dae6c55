/*
 * Guesses a file's MIME type from its extension and checks whether a path names an existing file.
 */
package com.client.ytkorean.library_base.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

public class FileUtils {

    /** The file's MIME type by its extension, or the wildcard type when it is not known. */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (TextUtils.isEmpty(type)) {
                type = URLConnection.guessContentTypeFromName(name);
            }
            if (TextUtils.isEmpty(type) && (ext.equals("mp4") || ext.equals("3gp") || ext.equals("mov"))) {
                type = "video/" + ext;
            }
        }
        return TextUtils.isEmpty(type) ? "*/*" : type;
    }

    /**
     * A null or empty path gives false without touching the file system.
     */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
