/*
 * Joint success and error listener for a further set of Volley requests, each handler getting the
 * activity and the stored value. onResponse lists even opcodes from 0 to 26 and onErrorResponse
 * lists odd opcodes from 1 to 27. A code missing from one switch therefore falls to that switch's
 * default: onInvoicesPaginatedByBusinessIdResponse for success and
 * onInvoicesPaginatedByBusinessIdError for failure.
 */
package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

// Routes each request slot, chosen by opcode, to its DashboardActivity handler along with the stored value.
public final class DashboardStringResponseDispatch implements Response.Listener, Response.ErrorListener {
    /**
     * Chosen at construction; reused by both callbacks, so the same number decides the success
     * route and the error route.
     */
    public final int opcode;
    public final DashboardActivity activity;
    /**
     * Handed through untouched as the second argument of every handler.
     */
    public final String value;

    public DashboardStringResponseDispatch(DashboardActivity activity, String value, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only odd values appear here; an instance built with an even opcode reaches
        // onInvoicesPaginatedByBusinessIdError whenever its request fails.
        switch (opcode) {
            case 1:
                DashboardActivity.relayInventoryLimitedError(activity, value, error);
                break;
            case 3:
                DashboardActivity.relayDevicesError(activity, value, error);
                break;
            case 5:
                DashboardActivity.relayTransactionImagesLimitedPageError(activity, value, error);
                break;
            case 7:
                DashboardActivity.runCashRegisterPaginationError(activity, value, error);
                break;
            case 9:
                DashboardActivity.relayStockLimitedPaginationError(activity, value, error);
                break;
            case 11:
                DashboardActivity.callStockPaginatedByMultipleInventoryIdLimitedDataError(activity, value, error);
                break;
            case 13:
                DashboardActivity.onTransactionsByClientError(activity, value, error);
                break;
            case 15:
                DashboardActivity.relayCashRegisterLimitedDataError(activity, value, error);
                break;
            case 17:
                DashboardActivity.relayClientLimitedDataError(activity, value, error);
                break;
            case 19:
                DashboardActivity.forwardTransactionsError(activity, value, error);
                break;
            case 21:
                DashboardActivity.relaySalaryLimitedError(activity, value, error);
                break;
            case 23:
                DashboardActivity.onStaffPaginatedByBusinessIdPaginationError(activity, value, error);
                break;
            case 25:
                DashboardActivity.relaySalaryByStaffError(activity, value, error);
                break;
            case 27:
                DashboardActivity.onStaffPaginatedByBusinessIdLimitedDataError(activity, value, error);
                break;
            // Reached by 29, any other unlisted value and all even opcodes.
            default:
                DashboardActivity.onInvoicesPaginatedByBusinessIdError(activity, value, error);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Opcodes 8, 10, 12 and 18 expect a JSONArray and the rest a String; pairing an opcode
        // with the wrong request type throws ClassCastException at the cast.
        switch (opcode) {
            case 0:
                DashboardActivity.relayInventoryLimitedData(activity, value, (String) response);
                break;
            case 2:
                DashboardActivity.relayDevicesResponse(activity, value, (String) response);
                break;
            case 4:
                DashboardActivity.relayTransactionImagesLimitedPage(activity, value, (String) response);
                break;
            case 6:
                DashboardActivity.runCashRegisterPagination(activity, value, (String) response);
                break;
            case 8:
                DashboardActivity.relayStockLimitedResponse(activity, value, (JSONArray) response);
                break;
            case 10:
                DashboardActivity.relayStockMultipleInventoryLimitedPage(activity, value, (JSONArray) response);
                break;
            case 12:
                DashboardActivity.relayTransactionsByClient(activity, value, (JSONArray) response);
                break;
            case 14:
                DashboardActivity.relayCashRegisterLimitedDataSuccess(activity, value, (String) response);
                break;
            case 16:
                DashboardActivity.relayClientLimitedData(activity, value, (String) response);
                break;
            case 18:
                DashboardActivity.forwardTransactions(activity, value, (JSONArray) response);
                break;
            case 20:
                DashboardActivity.relaySalaryLimitedData(activity, value, (String) response);
                break;
            case 22:
                DashboardActivity.onStaffPaginatedByBusinessIdPaginationResponse(activity, value, (String) response);
                break;
            case 24:
                DashboardActivity.relaySalaryByStaff(activity, value, (String) response);
                break;
            case 26:
                DashboardActivity.relayStaffLimitedData(activity, value, (String) response);
                break;
            // Reached by 28, by any other unlisted value and by all odd opcodes; the response must
            // be a String.
            default:
                DashboardActivity.onInvoicesPaginatedByBusinessIdResponse(activity, value, (String) response);
                break;
        }
    }
}
