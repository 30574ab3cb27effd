/*
 * Wraps NotificationManagerCompat's check of whether the user allows this app's notifications.
 * getInstance and create each build a new checker, and isEnabled gives the same answer as
 * isNotificationEnabled.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Tells whether the user lets the app post notifications. */
public class NotificationEnabledChecker {

    private final Context context;

    private NotificationEnabledChecker(Context context) {
        // Keeps the application context, so a checker held for long holds no activity.
        this.context = context.getApplicationContext();
    }

    public static NotificationEnabledChecker getInstance(Context context) {
        return new NotificationEnabledChecker(context);
    }

    public static NotificationEnabledChecker create(Context context) {
        return new NotificationEnabledChecker(context);
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public boolean isEnabled() {
        return isNotificationEnabled();
    }
}
