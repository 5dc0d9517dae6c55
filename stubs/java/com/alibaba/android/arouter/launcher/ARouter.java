/*
 * Stand-in for ARouter (com.alibaba:arouter-api). The served package cannot route here: it is
 * built on the old support library, and at start it finds its routes by scanning the app's dex
 * files (DexFile), which a JVM host has none of. This one finds a route's activity in the
 * manifest instead: the activity that carries <meta-data android:name="route" android:value="<path>" />.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Context context;

    private ARouter() {
    }

    /** Called once by the application at start. */
    public static void init(Application application) {
        context = application;
    }

    public static ARouter getInstance() {
        if (context == null) {
            // ARouter throws its own InitException here. This stub throws IllegalStateException,
            // so a catch of InitException will not see it.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    /** A request to open the route at the path. */
    public Postcard build(String path) {
        return new Postcard(context, path);
    }
}
