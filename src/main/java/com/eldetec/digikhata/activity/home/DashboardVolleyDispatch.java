/*
 * Handles requests whose success response is a String and whose handlers need only the activity.
 * Up to 13 the codes alternate: even codes for success, odd codes for errors. Above 13 the
 * numbering is irregular: 14 to 16 have only success cases, 18, 20, 22 and 23 only error cases,
 * and 17, 19, 21, 24 and 26 only success cases. Check both switches before adding a code.
 */
package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Routes each request slot, chosen by opcode, to its DashboardActivity handler.
public final class DashboardVolleyDispatch implements Response.Listener, Response.ErrorListener {
    /**
     * Chosen at construction; it also decides which default a callback reaches when that callback
     * has no case for it.
     */
    public final int opcode;
    public final DashboardActivity activity;

    public DashboardVolleyDispatch(DashboardActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Any code with no case here, such as 0 or 14, ends in relayDataDownloadError when a
        // request using it fails.
        switch (opcode) {
            case 1:
                DashboardActivity.relayBusinessClientsError(activity, error);
                break;
            case 3:
                DashboardActivity.relayStockImagesLimitedError(activity, error);
                break;
            case 5:
                DashboardActivity.relayTransactionImagesLimitedError(activity, error);
                break;
            case 7:
                DashboardActivity.relayInvoiceImagesLimitedError(activity, error);
                break;
            case 9:
                DashboardActivity.relayCashRegisterImagesLimitedError(activity, error);
                break;
            case 11:
                DashboardActivity.relayBusinessClientsLimitedError(activity, error);
                break;
            case 13:
                DashboardActivity.relayCashCategoryError(activity, error);
                break;
            case 18:
                DashboardActivity.runTokenRefreshError(activity, error);
                break;
            case 20:
                DashboardActivity.runDelFbError(activity, error);
                break;
            case 22:
                DashboardActivity.relayMigrationOtpError(activity, error);
                break;
            case 23:
                DashboardActivity.onDelFBErrorTwentyThree(activity, error);
                break;
            case 25:
                DashboardActivity.onDelFBErrorTwentyFive(activity, error);
                break;
            case 27:
                DashboardActivity.relayDelFBError(activity, error);
                break;
            // Reached by 28 and by every code listed only in onResponse.
            default:
                DashboardActivity.relayDataDownloadError(activity, error);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // The cast runs before the switch, so every success path, the default included, throws
        // ClassCastException unless the request delivers a String.
        String val = (String) response;
        switch (opcode) {
            case 0:
                DashboardActivity.callBusinessClientsByUser(activity, val);
                break;
            case 2:
                DashboardActivity.relayStockImagesLimited(activity, val);
                break;
            case 4:
                DashboardActivity.relayTransactionImagesLimited(activity, val);
                break;
            case 6:
                DashboardActivity.relayInvoiceImagesLimited(activity, val);
                break;
            case 8:
                DashboardActivity.relayCashRegisterImagesLimited(activity, val);
                break;
            case 10:
                DashboardActivity.relayBusinessClientsLimited(activity, val);
                break;
            case 12:
                DashboardActivity.onCashCategoryPaginatedByBusinessIdResponse(activity, val);
                break;
            case 14:
                DashboardActivity.relayMailLink(activity, val);
                break;
            case 15:
                DashboardActivity.relayKiryanaUserResponse(activity, val);
                break;
            case 16:
                DashboardActivity.relayUserTrackingResponse(activity, val);
                break;
            case 17:
                DashboardActivity.runTokenRefreshResponse(activity, val);
                break;
            case 19:
                DashboardActivity.runDelFbResponse(activity, val);
                break;
            case 21:
                DashboardActivity.relayMigrationOtp(activity, val);
                break;
            case 24:
                DashboardActivity.relayDelFB(activity, val);
                break;
            case 26:
                DashboardActivity.relayDelFBWithAPI(activity, val);
                break;
            // Reached by 28 and by codes listed only for errors, such as 1 or 22.
            default:
                DashboardActivity.relayDataDownloadSuccess(activity, val);
                break;
        }
    }
}
