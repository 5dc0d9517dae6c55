/*
 * Formats millisecond times as relative Chinese phrases or as patterned dates, and counts calendar
 * days between dates, all in the device's default time zone.
 */
package com.zalsavio.client.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * How long ago the time (ms) was: 刚刚 under a minute, then minutes, hours, days up to a week,
     * then the date.
     */
    public static String friendlyTime(long time) {
        // A time in the future makes ago negative and so gives 刚刚. Units are whole and rounded
        // down: 90 minutes is 5,400,000 ms, which is under DAY, and 5,400,000 / HOUR gives 1小时前.
        long ago = System.currentTimeMillis() - time;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < 7 * DAY) {
            // Six days and 23 hours still gives 6天前; from seven days on, the date is shown.
            return ago / DAY + "天前";
        }
        return longToString(time, "yyyy-MM-dd");
    }

    /** How many calendar days lie from start to end (negative when end comes first). */
    public static int getGapDay(Date start, Date end) {
        // Both ends are moved to midnight first, so 23:59 on one day to 00:01 on the next counts
        // as 1. Rounding absorbs days of 23 or 25 hours where the clocks change, which plain
        // division would turn into the wrong count.
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY);
    }

    /** The time (ms) written with a SimpleDateFormat pattern. */
    public static String longToString(long time, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat keeps state and is not
        // thread-safe. A bad pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
