/*
 * Turns address lines into coordinates with the platform Geocoder and caches each line in the
 * instance, so a repeated line is looked up only once. batchGeocode returns a map keyed by the
 * address id as a string. batchGeocodeAsync runs the same loop on a new thread. A line with no
 * match, or one that hits an I/O error, maps to (-10000, -10000).
 */
package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GeocodingHelper {
    private final Context context;
    private final Geocoder geocoder;
    private final HashMap<String, LatLng> cache;

    public GeocodingHelper(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context, Locale.getDefault());
        this.cache = new HashMap<>();
    }

    private LatLng geocodeAddress(String addressString) {
        try {
            List<Address> addresses = geocoder.getFromLocationName(addressString, 1);
            if (addresses == null || addresses.isEmpty()) {
                // "No match" and an IOException both give this same pair, so callers cannot tell
                // them apart.
                return new LatLng(-10000.0, -10000.0);
            }

            Address location = addresses.get(0);
            return new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException e) {
            return new LatLng(-10000.0, -10000.0);
        }
    }

    public HashMap<String, LatLng> batchGeocode(List<com.eldetec.digikhata.model.Address> addresses) {
        HashMap<String, LatLng> results = new HashMap<>();

        for (com.eldetec.digikhata.model.Address address : addresses) {
            String addressLine = address.getAddressLine();
            int id = address.getId();
            // Check cache first
            if (cache.containsKey(addressLine)) {
                // Two addresses with the same line share one lookup. Two addresses with the same
                // id leave only the later entry.
                results.put(String.valueOf(id), cache.get(addressLine));
                continue;
            }

            // If not in cache, geocode and store
            LatLng coordinates = geocodeAddress(addressLine);
            results.put(String.valueOf(id), coordinates);
            cache.put(addressLine, coordinates);
        }

        return results;
    }

    // For background processing
    public void batchGeocodeAsync(List<com.eldetec.digikhata.model.Address> addresses, GeocodeCallback callback) {
        // The callback runs on this new thread, not on the main thread. The cache is the same map
        // used by synchronous calls.
        new Thread(() -> {
            HashMap<String, LatLng> results = batchGeocode(addresses);
            callback.onComplete(results);
        }).start();
    }

    public interface GeocodeCallback {
        void onComplete(HashMap<String, LatLng> results);
    }
}
