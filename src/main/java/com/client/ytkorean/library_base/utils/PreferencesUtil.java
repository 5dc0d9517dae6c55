/*
 * Reads ints from the library_preferences file, which is a different file from the one
 * SharedPreferenceUtil writes. defaultValue comes back when the key is absent.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;

/**
 * Small values of the shared modules.
 */
public class PreferencesUtil {
    private static final String FILE_NAME = "library_preferences";

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
