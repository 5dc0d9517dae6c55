/*
 * Small time helpers that work on epoch milliseconds in the device's default time zone.
 */
package com.client.ytkorean.library_base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** Now, in ms. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** True when the time (ms) falls on today's date. */
    public static boolean isToday(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        // The same year and day of year mean the same calendar date, both read in the default
        // zone.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** The time (ms) written with a SimpleDateFormat pattern. */
    public static String longToString(long time, String pattern) {
        // A new formatter on each call means no formatter is shared across threads. Locale.CHINA
        // decides the month and weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
