/*
 * Forwards permission-gated tasks to the library_base PermissionHelper of the same name.
 */
package com.zalsavio.client.utils;

import android.app.Activity;

/**
 * Runs a task once the app holds the permissions it needs, asking the user for them first when
 * it does not (the library_base helper does the work).
 */
public class PermissionHelper {

    public static void runOnPermissionGranted(Activity activity, Runnable granted, Runnable denied, String... permissions) {
        // The arguments are passed through unchanged; granted or denied runs as the library helper
        // decides.
        com.client.ytkorean.library_base.utils.PermissionHelper.runOnPermissionGranted(activity, granted, denied, permissions);
    }
}
