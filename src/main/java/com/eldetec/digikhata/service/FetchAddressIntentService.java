/*
 * Reverse-geocodes a Location from the intent and sends every line of the first Geocoder match to
 * the ResultReceiver carried in the intent, joined by the platform line separator. Code 1 carries
 * the joined lines. Code 0 carries the exception message, or "" when Geocoder found nothing
 * without throwing. Work runs on the IntentService worker thread, so the blocking Geocoder call is
 * allowed there.
 */
package com.eldetec.digikhata.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {

    private ResultReceiver resultReceiver;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    private void deliverResultToReceiver(int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("com.eldetec.digikhata.RESULT_DATA_KEY", message);
        resultReceiver.send(resultCode, bundle);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        resultReceiver = intent.getParcelableExtra("com.eldetec.digikhata.RECEIVER");
        String errorMessage = "";
        List<Address> addresses = null;

        Location location = intent.getParcelableExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA");
        // A missing intent or location returns without sending, so the caller gets no result at
        // all.
        if (location == null) {
            return;
        }

        Geocoder geocoder = new Geocoder(this, Locale.US);
        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    5);
        } catch (Exception ioException) {
            errorMessage = ioException.getMessage();

        }
        if (addresses == null || addresses.isEmpty()) {
            deliverResultToReceiver(0, errorMessage);
        } else {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();

            // getMaxAddressLineIndex is -1 when there are no lines, giving code 1 with an empty
            // string. For lines "12 Main Rd" and "Pune" the result is those two joined by the line
            // separator.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }

            String fullAdd = TextUtils.join(System.getProperty("line.separator"), addressFragments);
            deliverResultToReceiver(1, fullAdd);
        }
    }
}
