/*
 * Static helpers for building a notification channel and formatting dates.
 */
package heartbeat;

import android.app.NotificationChannel;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public abstract class NotificationHelper {

    public static NotificationChannel createChannel(String name) {
        // Every channel uses the same fixed id, so repeated calls describe one channel with
        // importance 4 and the given name.
        return new NotificationChannel("push_notification_channel_id", name, 4);
    }

    public static String formatDate(LocalDateTime localDateTime) {
        // Produces a year-month-day string with no time part.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }
}
