package com.soltevel.indiageography;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the daily alarm again after a reboot. The alarm itself also arrives here, and posts the
 * daily notification.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) Notifications.scheduleNotification(context);
        else Notifications.postNotification(context);
    }
}
