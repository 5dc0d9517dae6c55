/*
 * Writes one value to a SharedPreferences file, choosing the editor method by the value's runtime
 * type.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared modules' store of small values, kept apart from the app's own.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "library_share_data";

    public static void put(Context context, String key, Object value) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    /** Writes the value with its own type; the app's store writes through this too. */
    public static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types, such as String or Double, are stored through toString, e.g. 1.5 as
            // "1.5". A null value is put as a null string, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
}
