/*
 * Reverse-geocodes a Location sent in an intent and sends the result to a ResultReceiver sent in
 * the same intent. onHandleIntent runs on the IntentService worker thread, where the blocking
 * Geocoder call is allowed. It reads both extras, asks for up to five matches and keeps only the
 * first. From that match it builds a JSON string of city, region, country and the last address
 * line, which deliverResultToReceiver sends with code 1. When no match comes back it sends code 0
 * with an error text.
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

import org.json.JSONException;
import org.json.JSONObject;

public class AirtimeAdressService extends IntentService {

    /**
     * Assigned from each intent before any result is sent, so deliverResultToReceiver uses the
     * receiver of the intent being handled.
     */
    private ResultReceiver resultReceiver;

    public AirtimeAdressService() {
        super("AirAddressIntentService");
    }
    private void deliverResultToReceiver(int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("com.eldetec.digikhata.RESULT_DATA_KEY", message);
        resultReceiver.send(resultCode, bundle);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // A missing intent or location returns before anything is sent, so the caller's receiver
        // gets no callback at all.
        if (intent == null) {
            return;
        }

        resultReceiver = intent.getParcelableExtra("com.eldetec.digikhata.RECEIVER");
        String errorMessage = "";
        List<Address> addresses = null;

        Location location = intent.getParcelableExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA");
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
            // Any exception leaves addresses null, and this fixed hint goes out with code 0; an
            // empty list without an exception sends an empty message instead.
            errorMessage = "Unable to find Location, please make\nsure location service is on!";

        }
        if (addresses == null || addresses.isEmpty()) {
            deliverResultToReceiver(0, errorMessage);
        } else {
            Address address = addresses.get(0);

            ArrayList<String> addressFragments = new ArrayList<>();

            // Only the last line (i equal to getMaxAddressLineIndex) yields a fragment, so at most
            // one entry is added. With no lines the index is -1 and code 1 carries an empty
            // string.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                try {
                    String address1 = address.getAddressLine(i);
                    String state = address.getAdminArea();
                    String featureName = address.getFeatureName();
                    String city = address.getSubAdminArea();
                    String country = address.getCountryName();
                    if (i == address.getMaxAddressLineIndex()) {
                        String strippedAddress;
                        if (state != null) strippedAddress = address1.replace(state, "");
                        else strippedAddress = "";
                        if (featureName != null) strippedAddress = strippedAddress.replace(featureName, "");
                        if (city != null) strippedAddress = strippedAddress.replace(city, "");
                        else city = "";
                        if (country != null) strippedAddress = strippedAddress.replace(country, "");
                        else country = "";
                        String address2 = strippedAddress.replace(",", "");

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // JSONObject.put removes the key for a null value, so "region" is
                            // absent when getAdminArea returned null. City and country were
                            // defaulted to "" above, so they are always written.
                            jsonObject.put("city", city);
                            jsonObject.put("region", state);
                            jsonObject.put("country", country);
                            jsonObject.put("address", address1);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        String finalAddress = jsonObject.toString();
                        addressFragments.add(finalAddress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String fullAdd = TextUtils.join(System.getProperty("line.separator"), addressFragments);
            deliverResultToReceiver(1, fullAdd);
        }
    }
}
