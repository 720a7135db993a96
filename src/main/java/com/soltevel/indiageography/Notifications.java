/*
 * Runs the daily reminder in three steps: scheduleNotification sets a repeating alarm aimed at
 * BootReceiver, BootReceiver calls postNotification when it fires, and tapping the notification
 * opens Options with the message text. This activity itself only displays the text passed in
 * EXTRA_TEXT.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The daily notification: its alarm, the notification itself, and the screen its tap opens.
 */
public class Notifications extends Activity {

    static final String EXTRA_TEXT = "Text";

    /** Sets the daily alarm, unless it is already set. */
    public static void scheduleNotification(Context context) {
        Intent alarm = new Intent(context, BootReceiver.class);
        // FLAG_NO_CREATE only looks up an existing matching broadcast intent; finding one means
        // the alarm is already set, and returning keeps repeated calls from restarting the
        // schedule.
        if (PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null)
            return;
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first alarm comes one day after scheduling, then about daily; inexact repeating lets
        // the system shift it to batch wakeups.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pi);
    }

    /** Posts the daily notification; its tap opens Options with a "code" extra and the text. */
    static void postNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = context.getString(R.string.notification_channel_id);
        // A channel must exist before posting on current Android; creating one that already exists
        // leaves it unchanged.
        manager.createNotificationChannel(new NotificationChannel(channel,
                context.getString(R.string.DailyQuiz), NotificationManager.IMPORTANCE_DEFAULT));
        String text = context.getString(R.string.notification_text);
        Intent open = new Intent(context, Options.class);
        open.putExtra("code", "daily");
        open.putExtra(EXTRA_TEXT, text);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent, so a tap always
        // carries the latest text.
        Notification notification = new Notification.Builder(context, channel)
                .setSmallIcon(R.drawable.logo_par)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, 0, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        // The fixed id 1 makes each new post replace the previous daily notification.
        manager.notify(1, notification);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications);
        ((TextView) findViewById(R.id.tMessage)).setText(getIntent().getStringExtra(EXTRA_TEXT));
    }
}
