/*
 * Checks that starting the menu schedules one repeating daily alarm and enables BootReceiver.
 * BootReceiver then posts the notification when given the alarm's intent, and sets the alarm again
 * on boot. Tapping the notification leads through the menu to the Notifications screen showing its
 * text.
 */
package com.soltevel.indiageography;

import static com.soltevel.indiageography.Screens.next;
import static com.soltevel.indiageography.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily notification and the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Options.mIsPremium = false;
    }

    @Test
    public void dailyAlarmPostsANotificationThatOpensItsText() {
        // Starting the menu twice still leaves exactly one scheduled alarm, so repeated launches
        // do not stack alarms.
        Robolectric.setupActivity(Options.class);
        Robolectric.setupActivity(Options.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, BootReceiver.class)));

        // The alarm's saved intent is delivered by hand to BootReceiver, which handles it as well
        // as the boot broadcast.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new BootReceiver().onReceive(context, fired);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        String message = context.getString(R.string.notification_text);
        assertEquals(message, shadowOf(notification).getContentText().toString());

        // The notification's content intent opens Options, which passes on to Notifications with
        // the same message.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Options options = Robolectric.buildActivity(Options.class, tap).setup().get();
        assertEquals(message, text(next(options, Notifications.class), R.id.tMessage));
    }

    @Test
    public void bootSetsTheAlarmAgain() {
        // Robolectric gives each test a fresh application, so this single alarm comes from the
        // boot broadcast alone.
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
