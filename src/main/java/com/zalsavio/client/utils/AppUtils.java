/*
 * Gathers the app's version name, its download folders (both come from library_base) and the
 * hand-off of a downloaded APK to the system installer through a FileProvider content URI.
 */
package com.zalsavio.client.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DownloadUtil;

import java.io.File;

/**
 * The app's own facts and folders, and handing a downloaded APK to the installer.
 */
public class AppUtils {

    /** The folder that downloaded APKs go to, with a trailing slash. */
    public static String getApkDir() {
        return Constants.getDownloadPath();
    }

    /** The folder that downloaded material pictures go to, without a trailing slash. */
    public static String getPictureDri() {
        return DownloadUtil.getPictureDir();
    }

    /** The app's version name, e.g. "1.0.19". */
    public static String getVersion() {
        try {
            // The version is read from the package manager entry for this app's own package.
            return BaseApplication.getContext().getPackageManager()
                    .getPackageInfo(BaseApplication.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version is an empty string rather than
            // an exception.
            return "";
        }
    }

    /** Hands the APK to the system installer. */
    public static void installationApk(Activity activity, File apk) {
        // The authority must be the one declared for the app's FileProvider, which is the package
        // name plus ".fileprovider". Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Granting read access lets the installer open the content URI, and the new-task flag
        // starts it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the package archive, the user gets a long toast instead of a
            // crash.
            ToastUtil.showToastLong(activity, "无法打开安装程序");
        }
    }
}
