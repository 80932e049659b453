/*
 * Reverse-geocodes a Location from the intent on the IntentService worker thread. It returns one
 * comma-separated address string to the ResultReceiver carried in the same intent. Only the first
 * of up to five Geocoder matches is used, and only its last address line is turned into output.
 * Success goes out with code 1. No match goes out with code 0 and the exception message, which is
 * null if the exception had none and "" if nothing was thrown.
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

public class CardAddressIntentService extends IntentService {

    private ResultReceiver resultReceiver;

    public CardAddressIntentService() {
        super("CardAddressIntentService");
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

            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                try {
                    String address1 = address.getAddressLine(i);
                    String state = address.getAdminArea();
                    String featureName = address.getFeatureName();
                    String city = address.getSubAdminArea();
                    String country = address.getCountryName();
                    String areaName = address.getLocality();
                    String subLocality = address.getSubLocality();
                    String finalAddress="";

                    // Known parts are cut out of the line with replace, which removes every
                    // occurrence, even inside longer words, and then commas are dropped. Absent
                    // parts become "", except state, where a null value empties the whole line
                    // instead.
                    if (i == address.getMaxAddressLineIndex()) {
                        if (state != null) address1 = address1.replace(state, "");
                        else address1 = "";
                        if (featureName != null) address1 = address1.replace(featureName, "");
                        else featureName = "";
                        if (city != null) address1 = address1.replace(city, "");
                        else city = city != null ? city : "";
                        if (country != null) address1 = address1.replace(country, "");
                        else country = country != null ? country : "";
                        if (subLocality != null) address1 = address1.replace(subLocality, "");
                        else subLocality = subLocality != null ? subLocality : "";

                        String address2= address1.replace(",", "");
                        String address3=featureName + "," + address2;
                        // The layout is feature,rest,,subLocality, city, state, country,,locality,
                        // and a null state or locality is written as "null" by concatenation.
                        // Example: line "12, Main Rd, Pune, MH, India" with feature "12", city
                        // "Pune", state "MH", country "India", no sub-locality and locality "Pune"
                        // gives "12, Main Rd   ,,, Pune, MH, India,,Pune".
                        finalAddress= address3+",,"+subLocality+", "+city+", "+state+", "+country+",,"+areaName;
                        addressFragments.add(finalAddress+"");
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
