/*
 * Makes the Tencent open SDK find WeChat on the device. install registers a package named
 * com.tencent.mm whose signature is read by reflection from the SDK's own expected value. It also
 * registers this class as the content provider the SDK queries. Mini-program launches arrive in
 * query, which checks the app id and original id and records the path in a static list that tests
 * read. Shares start an activity, and nextShare reads that activity back from the started-activity
 * queue. install empties the list, so it must run before each test.
 */
package com.zalsavio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import com.client.ytkorean.library_base.constants.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat as the phone holds it: the package com.tencent.mm, signed with the certificate WeChat's
 * SDK checks, whose provider hears the mini programs the SDK launches; shares start its activity.
 */
public class WeChat extends ContentProvider {
    /**
     * Static, so the provider instance Robolectric creates and the static readers share one list;
     * only install clears it.
     */
    private static final List<String> miniPrograms = new ArrayList<>();

    public static void install() throws ReflectiveOperationException {
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature is built from the same string the SDK compares against, so its signature
        // check passes.
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        miniPrograms.clear();
        // Registering under this authority sends the SDK's provider queries to this class.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** The paths of the mini programs launched with the app's id and the mini program's original id, oldest first. */
    public static List<String> miniPrograms() {
        // Returns the live list, not a copy, so a size read before an action can be compared with
        // one read after it.
        return miniPrograms;
    }

    public static String lastMiniProgram() {
        // Throws IndexOutOfBoundsException when no mini program has been launched yet.
        return miniPrograms.get(miniPrograms.size() - 1);
    }

    /** The next share handed to WeChat's activity, as "session:" or "timeline:" then "url|title|description". */
    public static String nextShare() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started activities of other packages are consumed and dropped along the way. If none
        // belongs to com.tencent.mm, the loop ends at null and the assertion fails.
        while (intent != null && !"com.tencent.mm".equals(intent.getComponent().getPackageName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        // Rebuilds the request from the intent's extras. The media object is cast to a web page,
        // so only link shares can be read back. Any scene other than timeline is reported as
        // session.
        SendMessageToWX.Req req = new SendMessageToWX.Req(intent.getExtras());
        return (req.scene == SendMessageToWX.Req.WXSceneTimeline ? "timeline:" : "session:")
                + ((WXWebpageObject) req.message.mediaObject).webpageUrl + "|" + req.message.title + "|" + req.message.description;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Only mini-program launches are checked and recorded; any other path returns null without
        // a check.
        if ("/launchWXMiniprogram".equals(uri.getPath())) {
            assertEquals(com.zalsavio.client.common.Constants.SP.APP_ID, args[0]);
            assertEquals(Constants.ORIGINAL_ID, args[1]);
            // The third argument carries the mini program's path.
            miniPrograms.add(args[2]);
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
