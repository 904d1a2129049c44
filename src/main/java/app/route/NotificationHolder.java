/*
 * Static holder for a shared NotificationManager and an enabled flag, which start as null and
 * false.
 */
package app.route;

import android.app.NotificationManager;

public class NotificationHolder {
    public static NotificationManager notificationManager;
    public static boolean notificationsEnabled;
}
