/*
 * Keeps process-wide state in static fields that the other shared classes read: the token that
 * ApiClient sends, the application context used by the preference and config helpers, and the list
 * of live activities. onCreate sets the context and registers lifecycle callbacks. These callbacks
 * add each activity when it is created, drop it when it is destroyed and track which one is
 * resumed. getContext, getActivities and getResumedActivity therefore only hold values after
 * onCreate has run. checkLogin and canClick are guards that screens call before acting.
 */
package com.client.ytkorean.library_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The application base of the shared modules: the signed-in token, the app context, the live
 * activities, and the checks that screens make before gated actions.
 */
public class BaseApplication extends Application {
    /**
     * The action of the sign-in screen, which checkLogin opens when nobody is signed in.
     */
    public static final String ACTION_SIGN_IN = "com.zalsavio.client.action.SIGN_IN";
    /**
     * Minimum gap in milliseconds between two taps that canClick lets through.
     */
    private static final long CLICK_INTERVAL = 500;

    /**
     * An empty value means signed out, and isLogin tests for that. ApiClient's interceptor reads
     * this field on every request, so a new value takes effect with the next call.
     */
    public static String token = "";
    public static boolean hideWebClass;
    public static boolean isAuditing;
    public static boolean isNetSchoolOpen;

    /**
     * The application context rather than an activity's, so holding it does not keep a screen
     * alive; it is null until onCreate sets it.
     */
    private static Context context;
    private static long lastClickTime;
    protected static final List<Activity> activities = new ArrayList<>();
    private static Activity resumedActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The callbacks run on the main thread for every activity of the process, which keeps the
        // activities list and resumedActivity current.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears the field only when the paused activity is the tracked one, so a pause
                // reported for a different activity leaves the tracked screen in place.
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * True when someone is signed in; otherwise opens the sign-in screen and returns false.
     */
    public static boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        // setPackage limits the implicit sign-in intent to this app, so another app that declares
        // the same action is not chosen.
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
        // Android throws when an activity is started from a non-activity context, such as the
        // application, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * False for a second tap within half a second of the last one that passed.
     */
    public static boolean canClick(Context context) {
        long now = System.currentTimeMillis();
        // Example: a tap that passes at 1000 ms sets the mark to 1000. A tap at 1300 gives 300 <
        // 500, is refused and leaves the mark unchanged. A tap at 1500 passes. All screens share
        // this one mark.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * True while the given activity is the one in front of the user.
     */
    public static boolean isActive(Context context) {
        // Compares identities, so the result is true only for that same activity instance and
        // never for an application context.
        return resumedActivity != null && resumedActivity == context;
    }

    /**
     * The app's live activities, oldest first.
     */
    public static List<Activity> getActivities() {
        // Returns a read-only view over the live list: it changes as activities come and go, but
        // callers cannot add or remove entries.
        return Collections.unmodifiableList(activities);
    }

    /**
     * The activity in front of the user, or null when the app is in the background.
     */
    public static Activity getResumedActivity() {
        return resumedActivity;
    }
}
