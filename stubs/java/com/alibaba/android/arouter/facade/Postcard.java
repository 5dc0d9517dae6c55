/*
 * Stand-in for ARouter (com.alibaba:arouter-api): a request to open a route, with its extras.
 * See launcher/ARouter for how the route is found.
 */
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class Postcard {
    private final Context context;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    /** Opens the route's activity; a path no activity carries opens nothing. */
    public Object navigation() {
        // ARouter also serves fragment and provider routes, and navigation() returns the fragment
        // or service it finds. This stub searches activities only and always returns null.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            for (ActivityInfo activity : info.activities) {
                if (activity.metaData != null && path.equals(activity.metaData.getString("route"))) {
                    context.startActivity(new Intent().setClassName(context, activity.name)
                            .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return null;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Log.w("ARouter", "There is no route match the path [" + path + "]");
        return null;
    }
}
