package com.eldetec.digikhata.utilis;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

/**
 * Asks the user to switch location on (the system's location settings dialog) before a screen
 * reads the current position. The listener hears true at once when location is already on.
 */
public class GpsUtils {
    public static final int GPS_REQUEST = 1001;

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    private final Context context;
    private final LocationManager locationManager;

    public GpsUtils(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void turnGPSOn(final onGpsListener listener) {
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (listener != null) {
                listener.gpsStatus(true);
            }
            return;
        }
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000).build();
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(request).setAlwaysShow(true).build();
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
                .addOnSuccessListener(response -> {
                    if (listener != null) {
                        listener.gpsStatus(true);
                    }
                })
                .addOnFailureListener(e -> {
                    // The user can switch location on from the dialog; the screen hears the answer
                    // in onActivityResult with GPS_REQUEST.
                    if (e instanceof ResolvableApiException && context instanceof Activity) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult((Activity) context, GPS_REQUEST);
                        } catch (IntentSender.SendIntentException sendEx) {
                            Log.e("GpsUtils", "cannot ask for location", sendEx);
                            if (listener != null) {
                                listener.gpsStatus(false);
                            }
                        }
                    } else {
                        Log.e("GpsUtils", "location settings unavailable", e);
                        if (listener != null) {
                            listener.gpsStatus(false);
                        }
                    }
                });
    }
}
