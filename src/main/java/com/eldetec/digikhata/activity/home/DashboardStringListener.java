/*
 * Serves as both the success and the error listener for Volley requests. Even opcodes from 0 to 26
 * are listed only in onResponse, and odd opcodes from 1 to 27 only in onErrorResponse. An
 * even-coded instance that is also registered for errors therefore ends in
 * runSalaryPaginationError on failure. An odd-coded one used for success ends in
 * runSalaryPagination.
 */
package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

// Routes each request slot, chosen by opcode, to its DashboardActivity handler along with the stored value.
public final class DashboardStringListener implements Response.Listener, Response.ErrorListener {
    /**
     * Fixed at construction; it picks the handler in both callbacks, and in the callback with no
     * case for it, it picks the default handler.
     */
    public final int opcode;
    public final DashboardActivity activity;
    /**
     * Passed unchanged as the second argument to whichever handler runs.
     */
    public final String value;

    public DashboardStringListener(DashboardActivity activity, String value, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // No even opcode is listed here, so every even-coded instance falls to the default when a
        // request fails.
        switch (opcode) {
            case 1:
                DashboardActivity.relayAttendancePageError2(activity, value, error);
                break;
            case 3:
                DashboardActivity.relayAttendanceLimitedPageError(activity, value, error);
                break;
            case 5:
                DashboardActivity.relayStockPaginationError(activity, value, error);
                break;
            case 7:
                DashboardActivity.relayAttendancePageError(activity, value, error);
                break;
            case 9:
                DashboardActivity.relayClientPageError2(activity, value, error);
                break;
            case 11:
                DashboardActivity.relayCashRegisterPageError(activity, value, error);
                break;
            case 13:
                DashboardActivity.relayCashRegisterPageError2(activity, value, error);
                break;
            case 15:
                DashboardActivity.relayCashRegisterImagesLimitedPageError(activity, value, error);
                break;
            case 17:
                DashboardActivity.relayItemCategoryError(activity, value, error);
                break;
            case 19:
                DashboardActivity.relayInventoryPageError2(activity, value, error);
                break;
            case 21:
                DashboardActivity.relayInvoicesPaginationError(activity, value, error);
                break;
            case 23:
                DashboardActivity.relayInvoicesLimitedPageError(activity, value, error);
                break;
            case 25:
                DashboardActivity.relayTransactionsLimitedError(activity, value, error);
                break;
            case 27:
                DashboardActivity.relaySalaryPaginationError(activity, value, error);
                break;
            // Handles 29, every other unlisted value and every even opcode.
            default:
                DashboardActivity.runSalaryPaginationError(activity, value, error);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Cases 4 and 24 cast the response to JSONArray and all others cast it to String, so the
        // request's response type must match the opcode or the cast throws ClassCastException.
        switch (opcode) {
            case 0:
                DashboardActivity.relayAttendanceResponse(activity, value, (String) response);
                break;
            case 2:
                DashboardActivity.relayAttendancePage2(activity, value, (String) response);
                break;
            case 4:
                DashboardActivity.relayStockPage(activity, value, (JSONArray) response);
                break;
            case 6:
                DashboardActivity.relayAttendancePage(activity, value, (String) response);
                break;
            case 8:
                DashboardActivity.relayClientPaginationResponse(activity, value, (String) response);
                break;
            case 10:
                DashboardActivity.relayCashRegisterPageSuccess(activity, value, (String) response);
                break;
            case 12:
                DashboardActivity.relayCashRegisterPage(activity, value, (String) response);
                break;
            case 14:
                DashboardActivity.relayCashImagesLimitedPage(activity, value, (String) response);
                break;
            case 16:
                DashboardActivity.relayItemCategoryPage(activity, value, (String) response);
                break;
            case 18:
                DashboardActivity.relayInventoryPage2(activity, value, (String) response);
                break;
            case 20:
                DashboardActivity.relayInvoicesPaginationResponse(activity, value, (String) response);
                break;
            case 22:
                DashboardActivity.relayInvoicesLimitedResponse(activity, value, (String) response);
                break;
            case 24:
                DashboardActivity.relayTransactionsLimitedData(activity, value, (JSONArray) response);
                break;
            case 26:
                DashboardActivity.onSalaryPaginationResponse(activity, value, (String) response);
                break;
            // Handles 28, every other unlisted value and every odd opcode; the response is cast to
            // String.
            default:
                DashboardActivity.runSalaryPagination(activity, value, (String) response);
                break;
        }
    }
}
