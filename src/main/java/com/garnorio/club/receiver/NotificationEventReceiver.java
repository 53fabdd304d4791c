/*
 * Broadcast receiver that drives the notification service. setupAlarm registers a daily repeating
 * wakeup alarm that first fires now; the alarm and the notification's delete intent both return
 * here as broadcasts tagged with an action, and onReceive maps each action to a
 * NotificationIntentService intent and starts it while holding a wake lock.
 */
package com.garnorio.club.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.garnorio.club.service.NotificationIntentService;

/**
 * Schedules the daily birthday check, and starts NotificationIntentService for the alarm and for
 * the notification's deletion.
 */
public class NotificationEventReceiver extends WakefulBroadcastReceiver {

    private static final String ACTION_START_NOTIFICATION_SERVICE = "ACTION_START_NOTIFICATION_SERVICE";
    private static final String ACTION_DELETE_NOTIFICATION = "ACTION_DELETE_NOTIFICATION";

    public static void setupAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Calling this again replaces the earlier alarm, since the PendingIntent matches the same
        // intent and request code.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                AlarmManager.INTERVAL_DAY, getPendingIntent(context, ACTION_START_NOTIFICATION_SERVICE));
    }

    public static PendingIntent getDeleteIntent(Context context) {
        return getPendingIntent(context, ACTION_DELETE_NOTIFICATION);
    }

    private static PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, NotificationEventReceiver.class);
        intent.setAction(action);
        // Both actions share request code 0, but differing actions make the intents distinct, so
        // the two PendingIntents do not overwrite each other.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = null;
        if (ACTION_START_NOTIFICATION_SERVICE.equals(intent.getAction())) {
            serviceIntent = NotificationIntentService.createIntentStartNotificationService(context);
        } else if (ACTION_DELETE_NOTIFICATION.equals(intent.getAction())) {
            serviceIntent = NotificationIntentService.createIntentDeleteNotification(context);
        }
        // Any other action starts nothing.
        if (serviceIntent != null) {
            startWakefulService(context, serviceIntent);
        }
    }
}
