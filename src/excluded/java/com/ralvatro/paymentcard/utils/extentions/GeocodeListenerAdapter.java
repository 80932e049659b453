/*
 * Geocoder callback that passes each received address list, as a raw List, to
 * ContextExtKt.extractFirstAddress.
 */
package com.ralvatro.paymentcard.utils.extentions;

import android.location.Geocoder;

import java.util.List;

public final class GeocodeListenerAdapter implements Geocoder.GeocodeListener {
    @Override // android.location.Geocoder.GeocodeListener
    public final void onGeocode(List list) {
        ContextExtKt.extractFirstAddress(list);
    }
}
