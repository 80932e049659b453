/*
 * Cancels the notification with id 112233 and sets the "quick_entry" preference flag to false. The
 * intent's content is never read, so a null intent is handled the same way.
 */
package com.eldetec.digikhata.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class CancelNotificationIntentService extends IntentService {

    public CancelNotificationIntentService() {
        super("CancelNotificationIntentService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        SharedPreferenceClass sharedPreferenceClass = SharedPreferenceClass.getInstance(getApplicationContext());
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // The id must match the one used when the notification was posted, or nothing is removed.
        notificationManager.cancel(112233);
        SharedPreferenceClass.setBooleanValue("quick_entry", false);
    }
}
