/*
 * Abstract base for a started service that the system restarts after killing it, plus a static
 * connectivity check usable from any Context.
 */
package com.eldetec.digikhata.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;

public abstract class InternetService extends Service {
    Handler handler;
    public abstract void onHandleIntent(@Nullable Intent intent);

    private Runnable periodUpdate = new Runnable() {
        @Override
        public void run() {
            // reschedule on the next whole second
            handler.postDelayed(periodUpdate, 1000 - SystemClock.elapsedRealtime() % 1000);
        }
    };

    /**
     * Returns false when there is no active network, and otherwise whether that network is
     * connected or still connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInformation = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInformation != null && activeNetworkInformation.isConnectedOrConnecting();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after killing it, calling
        // onStartCommand with a null intent if no start is pending.
        return START_STICKY;

    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients must start this service rather than bind to it.
        throw new UnsupportedOperationException("Not Yet Implement");
    }
}
