/*
 * Receives Volley results for the permissions sheet and forwards them to its static callbacks. One
 * instance can act as both success and error listener, and its index picks the callback on each
 * side.
 */
package com.eldetec.digikhata.bottomSheets;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class PermissionsVolleyListener implements Response.Listener, Response.ErrorListener {
    public final int index;
    public final PermissionsBottomSheet sheet;

    public PermissionsVolleyListener(PermissionsBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast is unchecked: index 0 expects a JSONObject, while 2 and any unlisted index
        // expect a String. Any other type throws ClassCastException.
        switch (index) {
            case 0:
                PermissionsBottomSheet.onAssignResponse(sheet, (JSONObject) obj);
                break;
            case 2:
                PermissionsBottomSheet.onPermissionsLoaded(sheet, (String) obj);
                break;
            default:
                PermissionsBottomSheet.onActiveResponse(sheet, (String) obj);
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Errors use their own numbering: 1 goes to assign, 3 to permissions, and any other index
        // to the active error callback.
        switch (index) {
            case 1:
                PermissionsBottomSheet.onAssignError(sheet, volleyError);
                break;
            case 3:
                PermissionsBottomSheet.onPermissionsError(sheet, volleyError);
                break;
            default:
                PermissionsBottomSheet.onActiveError(sheet, volleyError);
                break;
        }
    }
}
