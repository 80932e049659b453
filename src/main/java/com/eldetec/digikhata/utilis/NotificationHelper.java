package com.eldetec.digikhata.utilis;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;

/**
 * Every call reuses notification id 1 and request code 0. A new notification replaces the shown
 * one, and FLAG_UPDATE_CURRENT points the earlier PendingIntent at the newest intent.
 */
public class NotificationHelper {

    // Default NotificationChannel ID
    private static final String CHANNEL_ID = "default_channel_id";
    private static final String CHANNEL_NAME = "Default Channel";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Sends a notification with a PendingIntent that opens a specific activity.
     *
     * @param context       The Context in which the notification is sent.
     * @param title         The notification title.
     * @param text          The notification body text.
     * @param activityClass The activity to open on notification tap.
     */
    public static void sendNotification(Context context, String title, String text, Class<?> activityClass) {
        // Create an Intent to open the specified activity
        Intent intent = new Intent(context, activityClass);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0, // Request code
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Create the notification channel (required for Android 8.0 and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder below posts to CHANNEL_ID. This channel must carry that same id, or
            // nothing is shown on Android 8.0+.
            NotificationChannel channel = NotificationAndReceiverHelper.createDefaultChannel();
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                // Creating a channel whose id already exists does not reset the user's settings
                // for it, so calling this on every send is allowed.
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.fcm_logo_new)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent) // Set the PendingIntent
                .setAutoCancel(true); // Dismiss the notification when tapped

        // Show the notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // PRIORITY_DEFAULT on the builder matters only below Android 8.0. From 8.0 the channel's
        // importance decides.
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
