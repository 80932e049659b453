package com.eldetec.digikhata.utilis;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner ads at the bottom of the ledger and report screens. The banner is as wide as widthView
 * (or the container); when no ad loads, the container is hidden so the screen loses no room.
 */
public class AdManager {

    public static void loadBannerAd(Activity activity, View container, String adUnitId) {
        loadBannerAd(activity, container, adUnitId, container);
    }

    public static void loadBannerAd(Activity activity, View container, String adUnitId, View widthView) {
        final ViewGroup adContainer = (ViewGroup) container;
        try {
            float density = activity.getResources().getDisplayMetrics().density;
            int widthPx = widthView.getWidth() > 0 ? widthView.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
            AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPx / density)));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adContainer.setVisibility(View.GONE);
                }
            });
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception | LinkageError e) {
            // No ad service on this device: the screen goes on without a banner.
            Log.e("AdManager", "banner not loaded", e);
            adContainer.setVisibility(View.GONE);
        }
    }
}
