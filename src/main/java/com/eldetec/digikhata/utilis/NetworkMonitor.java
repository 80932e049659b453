/*
 * Publishes internet connectivity as LiveData: true when a network with the internet capability
 * becomes available, and false when one is lost or none is found. The system callback is
 * registered in onActive, while the LiveData has active observers, and removed in onInactive. One
 * instance is shared across the process through getInstance.
 */
package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public class NetworkMonitor extends LiveData<Boolean> {
    private static NetworkMonitor instance;
    private final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback networkCallback;

    private NetworkMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // postValue is used because ConnectivityManager calls these methods off the main
                // thread.
                postValue(true);
            }

            @Override
            public void onLost(@NonNull Network network) {
                postValue(false);
            }

            @Override
            public void onUnavailable() {
                postValue(false);
            }
        };
    }

    public static NetworkMonitor getInstance(Context context) {
        // Only the first caller's context supplies the ConnectivityManager; later contexts are
        // ignored.
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    @Override
    public void onActive() {
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    @Override
    public void onInactive() {
        try {
            // Exceptions from unregistering, such as when the callback was never registered, are
            // logged and swallowed.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
