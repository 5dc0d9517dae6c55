/*
 * Looks screens up in BaseApplication's list of live activities, so it only sees activities
 * created after the application's onCreate and not yet destroyed.
 */
package com.client.ytkorean.library_base.manager;

import android.app.Activity;

import com.client.ytkorean.library_base.base.BaseApplication;

import java.util.List;

/**
 * Finds the app's live screens.
 */
public class MyActivityManager {
    private static final MyActivityManager instance = new MyActivityManager();

    public static MyActivityManager getInstance() {
        return instance;
    }

    /** The newest live activity of that class, or null when none is open. */
    public Activity getActivity(Class<? extends Activity> cls) {
        List<Activity> activities = BaseApplication.getActivities();
        // Walks from the end because the list is in creation order; the class must match exactly,
        // so a subclass of cls is not returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }
}
