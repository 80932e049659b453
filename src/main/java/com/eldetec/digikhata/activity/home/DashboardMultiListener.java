/*
 * One class implementing six callback interfaces from billing, Volley, consent and GPS code, each
 * forwarding to a static handler on DashboardActivity or one of its nested helper classes. Only
 * onErrorResponse and onPurchasesUpdated read the opcode. The consent, GPS, success and
 * purchase-query callbacks forward the same way whatever the opcode, so one instance can be
 * registered in several roles.
 */
package com.eldetec.digikhata.activity.home;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.utilis.GpsUtils;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.List;

public final class DashboardMultiListener implements
        PurchasesUpdatedListener, PurchasesResponseListener, Response.Listener, Response.ErrorListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, GpsUtils.onGpsListener {
    /**
     * The values the switches act on are 0, which selects the alternate purchase handler, and 4 to
     * 6, which select the named error handlers.
     */
    public final int opcode;

    public DashboardMultiListener(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        DashboardActivity.relayConsentFormError(error);
    }

    @Override
    public final void gpsStatus(boolean b) {
        DashboardActivity.relayLocationPermission(b);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (opcode) {
            case 4:
                DashboardActivity.onRegisteredUserTrackingError(error);
                break;
            case 5:
                DashboardActivity.relayKiryanaUserError(error);
                break;
            case 6:
                DashboardActivity.relayFarmerStatusError(error);
                break;
            // Covers 7 and every other unlisted value, including 0, which only onPurchasesUpdated
            // treats specially.
            default:
                DashboardActivity.relayPosBankError(error);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Casts to String, so this listener suits only requests whose response type is String; any
        // other type throws ClassCastException.
        DashboardActivity.relayRegisteredUserTracking((String) response);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Only 0 goes to relayPurchaseUpdateAlt; 4, 5, 6 and all other values take
        // relayPurchaseUpdate.
        switch (opcode) {
            case 0:
                DashboardActivity$170.relayPurchaseUpdateAlt(billingResult, purchases);
                break;
            default:
                DashboardActivity$170.relayPurchaseUpdate(billingResult, purchases);
                break;
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        DashboardActivity$170$2.relayPurchasesQuery(billingResult, purchases);
    }
}
