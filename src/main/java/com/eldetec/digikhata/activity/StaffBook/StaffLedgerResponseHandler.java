/*
 * Receives both outcomes of StaffLedger's Volley requests and forwards them, with the request
 * name, to static StaffLedger handlers chosen by the type code. Responses and errors use separate
 * switches, so each code pairs one response handler with one error handler.
 */
package com.eldetec.digikhata.activity.StaffBook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StaffLedgerResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int type;
    public final StaffLedger staffLedger;
    public final String requestName;

    public StaffLedgerResponseHandler(StaffLedger staffLedger, String requestName, int type) {
        this.type = type;
        this.staffLedger = staffLedger;
        this.requestName = requestName;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int type = this.type;
        String requestName = this.requestName;
        StaffLedger staffLedger = this.staffLedger;
        // Only odd codes have their own error case: 1 salary, 3 staff ledger, 5 load more; codes
        // 0, 2 and 4 fall to the attendance error handler.
        switch (type) {
            case 1:
                StaffLedger.onSalaryError(staffLedger, requestName, volleyError);
                return;
            case 3:
                StaffLedger.onStaffLedgerError(staffLedger, requestName, volleyError);
                return;
            case 5:
                StaffLedger.onLoadMoreError(staffLedger, requestName, volleyError);
                return;
            default:
                StaffLedger.onAttendanceError(staffLedger, requestName, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int type = this.type;
        StaffLedger staffLedger = this.staffLedger;
        String requestName = this.requestName;
        // The cast assumes a string-bodied request and throws ClassCastException for any other
        // body.
        String response = (String) obj;
        // Even codes 0, 2 and 4 pick the attendance, refresh and more-attendance handlers; odd
        // codes 1, 3 and 5 all reach the ledger handler through default.
        switch (type) {
            case 0:
                StaffLedger.onAttendanceResponse(staffLedger, requestName, response);
                return;
            case 2:
                StaffLedger.onAttendanceRefreshResponse(staffLedger, requestName, response);
                return;
            case 4:
                StaffLedger.onMoreAttendanceResponse(staffLedger, requestName, response);
                return;
            default:
                StaffLedger.onLedgerResponse(staffLedger, requestName, response);
                return;
        }
    }
}
