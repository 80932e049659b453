// Stand-in for Google Places' Place (com.google.android.libraries.places:places); the stand-in search never yields one.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public abstract LatLng getLatLng();

    public abstract String getAddress();

    public enum Field { ADDRESS, LAT_LNG, NAME }
}
