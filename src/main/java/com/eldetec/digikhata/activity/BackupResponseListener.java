/*
 * Serves as both the success callback and the error callback for BackupActivity's Volley requests,
 * dispatching on a mode fixed at construction. onResponse handles the even modes 0 to 26 and
 * onErrorResponse handles the odd modes 1 to 27, each with one static BackupActivity handler.
 * Anything else goes to the default request-15 handlers. The flag is passed untouched to whichever
 * handler runs.
 */
package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

public final class BackupResponseListener implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final BackupActivity activity;
    /**
     * Passed unchanged as the boolean argument of every handler; this class never reads it.
     */
    public final boolean flag;

    public BackupResponseListener(BackupActivity activity, boolean flag, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.flag = flag;
    }

    /**
     * Only odd modes have their own case here, so an instance built with an even mode, such as 4
     * for the cash register response, sends any error to onBackupRequest15Error instead of
     * invokeCashRegisterAPIError.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (mode) {
            case 1:
                BackupActivity.onBackupRequest1Error(activity, flag, volleyError);
                break;
            case 3:
                BackupActivity.onBackupRequest2Error(activity, flag, volleyError);
                break;
            case 5:
                BackupActivity.invokeCashRegisterAPIError(activity, flag, volleyError);
                break;
            case 7:
                BackupActivity.onBackupRequest4Error(activity, flag, volleyError);
                break;
            case 9:
                BackupActivity.handleStockError(activity, flag, volleyError);
                break;
            case 11:
                BackupActivity.handleStaffError(activity, flag, volleyError);
                break;
            case 13:
                BackupActivity.onBackupRequest7Error(activity, flag, volleyError);
                break;
            case 15:
                BackupActivity.handleExpenseTrxError(activity, flag, volleyError);
                break;
            case 17:
                BackupActivity.onBackupRequest9Error(activity, flag, volleyError);
                break;
            case 19:
                BackupActivity.invokeClientAPIError(activity, flag, volleyError);
                break;
            case 21:
                BackupActivity.onBackupRequest11Error(activity, flag, volleyError);
                break;
            case 23:
                BackupActivity.invokeStockImagesAPIError(activity, flag, volleyError);
                break;
            case 25:
                BackupActivity.invokeTransactionImagesAPIError(activity, flag, volleyError);
                break;
            case 27:
                BackupActivity.invokeSalaryAPIError(activity, flag, volleyError);
                break;
            // Mode 29, any larger value, negative values and every even mode land here.
            default:
                BackupActivity.onBackupRequest15Error(activity, flag, volleyError);
                break;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (mode) {
            case 0:
                // Every case casts the result to JSONArray, so the request must deliver a JSON
                // array; any other result type throws ClassCastException before the handler runs.
                BackupActivity.onBackupRequest1Response(activity, (JSONArray) obj, flag);
                break;
            case 2:
                BackupActivity.onBackupRequest2Response(activity, (JSONArray) obj, flag);
                break;
            case 4:
                BackupActivity.invokeCashRegisterAPISuccess(activity, (JSONArray) obj, flag);
                break;
            case 6:
                BackupActivity.onBackupRequest4Response(activity, (JSONArray) obj, flag);
                break;
            case 8:
                BackupActivity.handleStockResponse(activity, (JSONArray) obj, flag);
                break;
            case 10:
                BackupActivity.handleStaffResponse(activity, (JSONArray) obj, flag);
                break;
            case 12:
                BackupActivity.onBackupRequest7Response(activity, (JSONArray) obj, flag);
                break;
            case 14:
                BackupActivity.handleExpenseTrxResponse(activity, (JSONArray) obj, flag);
                break;
            case 16:
                BackupActivity.onBackupRequest9Response(activity, (JSONArray) obj, flag);
                break;
            case 18:
                BackupActivity.invokeClientAPISuccess(activity, (JSONArray) obj, flag);
                break;
            case 20:
                BackupActivity.onBackupRequest11Response(activity, (JSONArray) obj, flag);
                break;
            case 22:
                BackupActivity.onStockImagesResponse(activity, (JSONArray) obj, flag);
                break;
            case 24:
                BackupActivity.onTransactionImagesResponse(activity, (JSONArray) obj, flag);
                break;
            case 26:
                BackupActivity.onSalaryResponse(activity, (JSONArray) obj, flag);
                break;
            // Mode 28, any larger value, negative values and every odd mode land here.
            default:
                BackupActivity.onBackupRequest15Response(activity, (JSONArray) obj, flag);
                break;
        }
    }
}
