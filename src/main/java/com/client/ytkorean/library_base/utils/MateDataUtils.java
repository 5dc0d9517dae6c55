/*
 * Reads the CHANNEL entry of the app's own manifest meta-data and returns it as text.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the install channel that the manifest's CHANNEL meta-data names.
 */
public class MateDataUtils {

    /** The channel, or "" when the manifest names none. */
    public static String getChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null) {
                    // A meta-data value may be stored as a number; toString turns it into its
                    // digits.
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when the bundle or the key is missing, or when the lookup fails.
        return "";
    }
}
