package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;

/**
 * ShopInfo keeps one of these beside its AutocompleteSupportFragment, which does the place
 * search itself; the screen calls nothing on it.
 */
public class PlacesAutoCompleteAdapter_new {
    final Context context;

    public PlacesAutoCompleteAdapter_new(Context context) {
        this.context = context;
    }
}
