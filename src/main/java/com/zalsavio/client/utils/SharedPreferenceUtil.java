/*
 * Stores small values in two SharedPreferences files, and only the normal one is wiped by clear().
 * Writes go through the library_base put helper. Reads choose the typed getter from the default's
 * class, so a caller must pass a default of the same type the value was stored with.
 */
package com.zalsavio.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two stores of small values: the normal one, which clear() wipes when the user signs out, and
 * the "not clear" one, which keeps what must survive that. A value is read back with the type of
 * the default passed to get.
 */
public class SharedPreferenceUtil {
    /**
     * File names on disk: renaming either one makes every stored value look unset.
     */
    private static final String FILE_NAME = "share_data";
    private static final String FILE_NAME_NOT_CLEAR = "share_data_not_clear";

    public static void put(Context context, String key, Object value) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultValue);
    }

    public static void putNotClear(Context context, String key, Object value) {
        put(context.getSharedPreferences(FILE_NAME_NOT_CLEAR, Context.MODE_PRIVATE), key, value);
    }

    public static Object getNotClear(Context context, String key, Object defaultValue) {
        return get(context.getSharedPreferences(FILE_NAME_NOT_CLEAR, Context.MODE_PRIVATE), key, defaultValue);
    }

    public static void clear(Context context) {
        // Only the normal file is cleared; the "not clear" file keeps its values. apply() writes
        // in the background.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    static void put(SharedPreferences sp, String key, Object value) {
        // Writing the value is left to the library_base helper.
        com.client.ytkorean.library_base.utils.SharedPreferenceUtil.put(sp, key, value);
    }

    static Object get(SharedPreferences sp, String key, Object defaultValue) {
        // The default picks the getter: get(ctx, "n", 0) reads an int and get(ctx, "id", 0L) reads
        // a long. A stored value of another type makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String or null default, or any type not matched above, falls through to getString. A
        // default of another type, such as a Double, fails the String cast with
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
