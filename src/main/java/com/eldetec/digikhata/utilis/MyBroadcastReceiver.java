/*
 * Posts a fixed notification, titled "title" with body "message", each time a broadcast arrives;
 * tapping it opens SplashActivity. onReceive must call initChannels first, because that sets the
 * NotificationManager and, on Android 8.0 and later, registers a channel. setNotificationBuilder
 * then replaces the shared builder before the tap intent is attached.
 */
package com.eldetec.digikhata.utilis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;

import java.util.Calendar;

public class MyBroadcastReceiver extends BroadcastReceiver {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    private void setNotificationBuilder(Context context, String title, String message) {
        // The builder targets channel id "default". On Android 8.0 and later, the notification
        // appears only if a channel with that id exists.
        builder = new NotificationCompat.Builder(context, "default");
        builder.setSmallIcon(R.drawable.fcm_logo);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        // Blinks the LED white, 500 ms on and 500 ms off, on devices that support it.
        builder.setLights(Color.WHITE, 500, 500);
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setWhen(Calendar.getInstance().getTimeInMillis());
    }

    public void initChannels(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels do not exist before Android 8.0. notificationManager is already set above, so
        // onReceive can still notify.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;

        NotificationChannel mChannel = NotificationAndReceiverHelper.createGeneralChannel();
        NotificationAndReceiverHelper.setChannelDescription(mChannel);
        NotificationAndReceiverHelper.setDefaultLightColor(mChannel);
        NotificationAndReceiverHelper.disableBadge(mChannel);
        NotificationAndReceiverHelper.setHighImportance(mChannel);
        notificationManager.createNotificationChannel(mChannel);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        initChannels(context);
        setNotificationBuilder(context, "title", "message");
        Intent in = new Intent(context, SplashActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(in);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(resultPendingIntent);

        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        if (notificationManager != null)
            notificationManager.notify(1, builder.build());
    }
}
