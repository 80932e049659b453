/*
 * Ad completion and Volley error callback shared by PreviousDateActivity and OldEntriesActivity.
 * On ad completion, modes 0 and 1 both run PreviousDateActivity's report and any other mode
 * generates the OldEntriesActivity PDF. On error, mode 0 calls ParentClass.handleApiError and
 * every other mode calls handleNetworkError.
 */
package com.eldetec.digikhata.activity.cashRegister;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.ParentClass;

public final class PreviousDateAdListener implements AdManagerPDF.AdCompletionListener, Response.ErrorListener {

    public final int mode;
    public final ParentClass activity;

    public PreviousDateAdListener(ParentClass activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdCompleted() {
        switch(this.mode) {
            case 0:
                PreviousDateActivity.runMakeReport((PreviousDateActivity)this.activity);
                return;
            case 1:
                PreviousDateActivity.runMakeReport((PreviousDateActivity)this.activity);
                return;
            default:
                OldEntriesActivity.runGeneratePdf((OldEntriesActivity)this.activity);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Error handling needs no cast, because both handlers take a ParentClass.
        switch(this.mode) {
            case 0:
                ParentClass.handleApiError(this.activity, volleyError);
                return;
            default:
                ParentClass.handleNetworkError(this.activity, volleyError);
        }
    }
}
