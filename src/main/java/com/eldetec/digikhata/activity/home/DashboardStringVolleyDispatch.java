/*
 * Another joint Volley success and error listener routing to DashboardActivity handlers with the
 * stored value. onResponse lists even codes from 0 to 22 and onErrorResponse lists odd codes from
 * 1 to 23. Any code missing from a switch, such as an even one in the error path, ends in that
 * switch's default: forwardStaffPage on success or relayStaffPageError on failure.
 */
package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

// Routes each request slot, chosen by opcode, to its DashboardActivity handler along with the stored value.
public final class DashboardStringVolleyDispatch implements Response.Listener, Response.ErrorListener {
    /**
     * Set once at construction and read by both callbacks.
     */
    public final int opcode;
    public final DashboardActivity activity;
    /**
     * Forwarded without change as the second argument to the chosen handler.
     */
    public final String value;

    public DashboardStringVolleyDispatch(DashboardActivity activity, String value, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Even codes have no case here, so an even-coded instance registered for errors ends in
        // relayStaffPageError.
        switch (opcode) {
            case 1:
                DashboardActivity.relayTransactionsPageError(activity, value, error);
                break;
            case 3:
                DashboardActivity.relayInvoiceImagesError(activity, value, error);
                break;
            case 5:
                DashboardActivity.relayStockImagesLimitedPageError(activity, value, error);
                break;
            case 7:
                DashboardActivity.relayTransactionsLimitedPageError(activity, value, error);
                break;
            case 9:
                DashboardActivity.relaySalaryPageError(activity, value, error);
                break;
            case 11:
                DashboardActivity.relayAttendanceLimitedDataError(activity, value, error);
                break;
            case 13:
                DashboardActivity.relayClientLimitedError(activity, value, error);
                break;
            case 15:
                DashboardActivity.relayClientPageError(activity, value, error);
                break;
            case 17:
                DashboardActivity.relayFetchDataError(activity, value, error);
                break;
            case 19:
                DashboardActivity.relayInventoryPageError(activity, value, error);
                break;
            case 21:
                DashboardActivity.relayInventoryLimitedPageError(activity, value, error);
                break;
            case 23:
                DashboardActivity.relayStaffPageError2(activity, value, error);
                break;
            // Covers 25, every other unlisted value and every even code.
            default:
                DashboardActivity.relayStaffPageError(activity, value, error);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Only 0 and 6 cast the response to JSONArray; all other paths, including the default,
        // cast to String, so the request type must agree with the code.
        switch (opcode) {
            case 0:
                DashboardActivity.relayTransactionsPage(activity, value, (JSONArray) response);
                break;
            case 2:
                DashboardActivity.relayInvoiceImagesPage(activity, value, (String) response);
                break;
            case 4:
                DashboardActivity.relayStockImagesLimitedPage(activity, value, (String) response);
                break;
            case 6:
                DashboardActivity.relayTransactionsLimitedPageSuccess(activity, value, (JSONArray) response);
                break;
            case 8:
                DashboardActivity.runSalaryLimitedData(activity, value, (String) response);
                break;
            case 10:
                DashboardActivity.relayAttendanceLimitedData(activity, value, (String) response);
                break;
            case 12:
                DashboardActivity.relayClientPageLimited(activity, value, (String) response);
                break;
            case 14:
                DashboardActivity.relayClientPage(activity, value, (String) response);
                break;
            case 16:
                DashboardActivity.relayFetchData(activity, value, (String) response);
                break;
            case 18:
                DashboardActivity.relayInventoryPage(activity, value, (String) response);
                break;
            case 20:
                DashboardActivity.relayInventoryLimitedPage(activity, value, (String) response);
                break;
            case 22:
                DashboardActivity.relayStaffPageLimited(activity, value, (String) response);
                break;
            // Covers 24, any other unlisted value and every odd code; the response must be a
            // String.
            default:
                DashboardActivity.forwardStaffPage(activity, value, (String) response);
                break;
        }
    }
}
