/*
 * Every broadcast this receiver gets, whatever its action, leads to a call of
 * NotificationEventReceiver.setupAlarm with the receiving context.
 */
package com.garnorio.club.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationServiceStarterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationEventReceiver.setupAlarm(context);
    }
}
