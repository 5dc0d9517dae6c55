/*
 * Converts between JSON text and objects with one shared Gson, turning parse failures into null.
 */
package com.zalsavio.client.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {
    /**
     * A single Gson serves every call; Gson instances can be shared across threads.
     */
    private static final Gson gson = new Gson();

    /** The object the JSON describes, or null when the JSON cannot be read as one. */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
