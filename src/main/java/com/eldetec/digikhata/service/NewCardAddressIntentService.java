/*
 * Reverse-geocodes a location passed in an Intent on the IntentService worker thread and reports
 * the outcome through a ResultReceiver carried in the same Intent. onHandleIntent reads the
 * receiver and the location, asks Geocoder for up to five addresses, and builds a JSON object from
 * the first one. deliverResultToReceiver sends code 0 with the error text when nothing is found,
 * or code 1 with the JSON text. The receiver field must be set by onHandleIntent before
 * deliverResultToReceiver runs.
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
import androidx.recyclerview.widget.ScreenHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class NewCardAddressIntentService extends IntentService {

    /**
     * Set anew for each intent and read by deliverResultToReceiver; IntentService handles intents
     * one at a time, so each send goes to the receiver of the intent being handled.
     */
    private ResultReceiver resultReceiver;

    public NewCardAddressIntentService() {
        super("NewCardAddressIntentService");
    }

    /**
     * Receives a ResultReceiver object and a location through an intent and fetches the address
     * of the location. Sends the result to the ResultReceiver.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {

        // Stays empty unless the geocoder throws, so an empty result list is reported with code 0
        // and an empty message.
        String errorMessage = "";

        // Returning here, or at the null-location check, sends nothing to any receiver.
        if (intent == null) {
            return;
        }
        // Set the ResultReceiver for this Intent
        resultReceiver = intent.getParcelableExtra("com.eldetec.digikhata.RECEIVER");

        Location location = intent.getParcelableExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA");

        if (location == null) {
            return;
        }

        // Geocoder results, null if the lookup failed
        List<Address> addresses = null;

        // Locale.US sets the language of the returned names whatever the device locale is.
        Geocoder geocoder = new Geocoder(this, Locale.US);

        try {
            // Asks for at most five results, but only the first is used below.
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    5);
            // Catch network or other problems
        } catch (Exception exception) {
            errorMessage = exception.getMessage();
        }

        // Handle case where no address was found
        if (addresses == null || addresses.isEmpty()) {
            deliverResultToReceiver(0, errorMessage);
        } else {

            Address address = addresses.get(0);
            List jsonList = new ArrayList();

            for (int i = 0; i <= address.getMaxAddressLineIndex(); i ++) {

                try {

                    String addressLine = address.getAddressLine(i);
                    String adminArea = address.getAdminArea();
                    String featureName = address.getFeatureName();
                    String subAdminArea = address.getSubAdminArea();
                    String countryName = address.getCountryName();
                    String locality = address.getLocality();
                    String subLocality = address.getSubLocality();

                    // Every field except addressLine is identical on each pass, so objects from
                    // different iterations differ only in that key.
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("addressLine", addressLine);
                    jsonObject.put("adminArea", adminArea);
                    jsonObject.put("featureName", featureName);
                    jsonObject.put("subAdminArea", subAdminArea);
                    jsonObject.put("countryName", countryName);
                    jsonObject.put("locality", locality);
                    jsonObject.put("subLocality", subLocality);
                    jsonObject.put("lat", String.valueOf(location.getLatitude()));
                    jsonObject.put("lng", String.valueOf(location.getLongitude()));

                    // Only the last address line is reported
                    if(i == address.getMaxAddressLineIndex()) {

                        String branch_address = "";
                        if (adminArea != null) {
                            branch_address = addressLine.replace(adminArea, "");
                        }
                        if (featureName != null) {
                            branch_address = branch_address.replace(featureName, "");
                        }
                        if (subAdminArea != null) {
                            branch_address = branch_address.replace(subAdminArea, "");
                        }
                        if (countryName != null) {
                            branch_address = branch_address.replace(countryName, "");
                        }
                        if (subLocality != null) {
                            branch_address = branch_address.replace(subLocality, "");
                        }
                        branch_address = branch_address.replace(",", "");

                        // Only the object from the final pass is added, so jsonList holds at most
                        // one entry.
                        jsonList.add(String.valueOf(jsonObject));

                    }

                } catch (Exception exception) {
                    // An exception on one pass is printed and the loop continues, so code 1 can
                    // still go out with an empty list.
                    exception.printStackTrace();
                }

            }

            // With at most one element, TextUtils.join inserts no separator, so the message is
            // that single JSON string or empty.
            String lineSeparator = System.getProperty("line.separator");
            Objects.requireNonNull(lineSeparator);
            deliverResultToReceiver(1, TextUtils.join(lineSeparator, jsonList));

        }

    }

    private void deliverResultToReceiver(int resultCode, String message) {

        // Bundle holding the message under the result data key
        Bundle bundle = ScreenHelpers.bundleOf("com.eldetec.digikhata.RESULT_DATA_KEY", message);
        // The codes sent are 0 for no address and 1 for the JSON result.
        resultReceiver.send(resultCode, bundle);

    }

}
