/*
 * Puts a count on the launcher icon by posting one low-importance notification that carries the
 * number, and takes it away by cancelling that notification. Both methods use the same fixed
 * notification id, so a new count replaces the old one and a reset removes it. On Android O and
 * later, the channel is created before posting.
 */
package com.zalsavio.client.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalsavio.client.R;

/**
 * The unread count on the app's launcher icon. Android shows it from a notification that carries
 * the count, so setting the count posts that notification and resetting removes it.
 */
public class BadgeUtil {
    private static final String CHANNEL_ID = "badge";
    /**
     * One fixed id for the badge notification: notify() with it replaces the previous count, and
     * cancel() with it removes the badge.
     */
    private static final int NOTIFICATION_ID = 0x0BAD;

    /** Shows count on the icon (none for 0); iconRes: the notification's small icon. */
    public static void setBadgeCount(Context context, int count, int iconRes) {
        // A zero or negative count clears the badge instead of showing it.
        if (count <= 0) {
            resetBadgeCount(context, iconRes);
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        // Channels exist only from Android O. Creating a channel that already exists does not
        // change its settings, so calling this on every update is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(true);
            nm.createNotificationChannel(channel);
        }
        // setNumber carries the count to launchers that read it, and auto-cancel removes the
        // notification, and with it the badge, when the user taps it.
        nm.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("您有" + count + "条未读消息")
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setAutoCancel(true)
                .build());
    }

    public static void resetBadgeCount(Context context, int iconRes) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(NOTIFICATION_ID);
        }
    }
}
