/*
 * Wraps one private preferences file with typed getters and setters. Setters use apply, so writes
 * are queued in the background, while reads in the same process see them at once. The instance is
 * tied to BaseApplication's context and is rebuilt when that context changes. For the course
 * values, setCourseLatelyTime stores the next course start, getCourseLatelyTime drops it once it
 * has passed, and setCourseIntervalTime turns it into the delay that getCourseIntervalTime
 * returns.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.client.ytkorean.library_base.base.BaseApplication;

/**
 * Flags and values kept across starts: which guides were shown, the net school's token, the web
 * user agent and the timing of the next net-school course.
 */
public class DataPreferences {
    private static final long DEFAULT_INTERVAL = 60 * 1000L;
    private static DataPreferences instance;
    private final Context context;
    private final SharedPreferences sp;

    private DataPreferences(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("data_preferences", Context.MODE_PRIVATE);
    }

    /** The values of the running application (a new one reads its own store). */
    public static synchronized DataPreferences getInstance() {
        // The contexts are compared by identity. BaseApplication.getContext must already be set,
        // because a null context fails in the constructor.
        if (instance == null || instance.context != BaseApplication.getContext()) {
            instance = new DataPreferences(BaseApplication.getContext());
        }
        return instance;
    }

    public boolean isOpenGuideOne() {
        return sp.getBoolean("openGuideOne", false);
    }

    public void setOpenGuideOne(boolean shown) {
        sp.edit().putBoolean("openGuideOne", shown).apply();
    }

    public boolean isOpenGuideTwo() {
        return sp.getBoolean("openGuideTwo", false);
    }

    public void setOpenGuideTwo(boolean shown) {
        sp.edit().putBoolean("openGuideTwo", shown).apply();
    }

    public String getCourseSchoolToken() {
        return sp.getString("courseSchoolToken", "");
    }

    public void setCourseSchoolToken(String token) {
        sp.edit().putString("courseSchoolToken", token).apply();
    }

    public void setUserAgent(String userAgent) {
        sp.edit().putString("userAgent", userAgent).apply();
    }

    /** The start time (ms) of the nearest coming course, 0 when none is known. */
    public long getCourseLatelyTime() {
        long time = sp.getLong("courseLatelyTime", 0);
        // Example: a stored 10:05 read at 10:00 is returned, but read at 10:06 it gives 0; the
        // stored value itself stays.
        return time > TimeUtil.getCurrentTime() ? time : 0;
    }

    public void setCourseLatelyTime(long time) {
        sp.edit().putLong("courseLatelyTime", time).apply();
    }

    /**
     * Sets the course timer's delay: the time left until the nearest coming course, or one minute
     * when no course lies ahead.
     */
    public void setCourseIntervalTime() {
        // Example: a course 5 minutes ahead stores 300000. With none ahead, 0 minus now is
        // negative, so 60000 is stored.
        long left = getCourseLatelyTime() - TimeUtil.getCurrentTime();
        sp.edit().putLong("courseIntervalTime", left > 0 ? left : DEFAULT_INTERVAL).apply();
    }

    /** The course timer's delay in ms. */
    public long getCourseIntervalTime() {
        return sp.getLong("courseIntervalTime", DEFAULT_INTERVAL);
    }
}
