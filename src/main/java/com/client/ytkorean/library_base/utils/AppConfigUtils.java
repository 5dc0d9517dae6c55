/*
 * Serializes the whole AppConfig to JSON with Gson and stores it under one key in a private
 * preferences file. apply queues the disk write, so the call returns before the file is written.
 * This must run after BaseApplication.onCreate, because the context comes from there.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.module.AppConfig;
import com.google.gson.Gson;

/**
 * Keeps the app configuration the start-up sync hands out, as JSON in the app's preferences.
 */
public class AppConfigUtils {
    public static final String PREFERENCES = "app_config";
    public static final String KEY = "appConfig";

    public static void saveAppConfig(AppConfig appConfig) {
        BaseApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(appConfig)).apply();
    }
}
