/*
 * Follows the birthday notification from boot to the notification bar. A boot broadcast leaves a
 * daily repeating alarm scheduled, and sending that alarm's PendingIntent starts
 * NotificationIntentService. Running the service then posts one notification listing today's
 * birthdays. The data is first reseeded so that member 5 has today as date of birth, and each step
 * settles before the next reads the shadows.
 */
package com.garnorio.club.receiver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.service.NotificationIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NotificationServiceStarterReceiverTest extends ClubTestCase {

    @Test
    public void afterBootTheAlarmStartsTheServiceWhichPostsTodaysBirthdays() throws Exception {
        // The server's birthday list compares only the month and day with the current date, so a
        // date of birth set to today is matched whatever its year.
        reseed(seed -> member(seed, 5).addProperty("dob", today()));
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // An interval of one day shows the alarm repeats daily rather than firing once.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        alarm.operation.send();
        settle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationIntentService.class.getName(), start.getComponent().getClassName());

        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric only records started services without running them, so the service is built
        // and started by hand from the recorded intent.
        Robolectric.buildService(NotificationIntentService.class, start).create().startCommand(0, 1);
        // The alarm's wake lock is held until the notification is up.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        // The wait is capped at ten seconds, so a lock that is never released ends in a failed
        // count rather than a hung test.
        long end = System.currentTimeMillis() + 10000;
        while (wakeLock.isHeld() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // Getting the channel back shows the notification was posted on a channel that had been
        // created first, which Android 8 and later require.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        assertEquals("Today's Birthday", notification.extras.getString(Notification.EXTRA_TITLE));
        // Each name is followed by " , ", so a single birthday leaves the trailing separator in
        // the text.
        assertEquals("Priya Nair , ", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
