/*
 * Passes the Mobile Ads SDK initialization result, unchanged, to MyApplication.onAdsInitialized
 * once the SDK reports that setup has finished.
 */
package com.eldetec.digikhata.utilis;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MyApplication.onAdsInitialized(initializationStatus);
    }
}
