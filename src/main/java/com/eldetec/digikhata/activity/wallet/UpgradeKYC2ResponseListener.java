/*
 * Shared Volley listener for UpgradeKYC2's address, bank-statement and code requests, where the
 * option set at construction picks one static handler per path. Every success handler receives the
 * raw NetworkResponse.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UpgradeKYC2ResponseListener implements Response.Listener, Response.ErrorListener {
    public final int option;
    public final UpgradeKYC2 activity;

    public UpgradeKYC2ResponseListener(UpgradeKYC2 upgradeKYC2, int i) {
        this.option = i;
        this.activity = upgradeKYC2;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Failures list options 1 and 3; every other value, 0 and 2 included, falls through to
        // handleCodeError.
        switch (this.option) {
            case 1:
                UpgradeKYC2.handleAddressError(this.activity, volleyError);
                return;
            case 3:
                UpgradeKYC2.handleBankStatementError(this.activity, volleyError);
                return;
            default:
                UpgradeKYC2.handleCodeError(this.activity, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Successes list 0 and 2, so for instance option 1 sends a success to handleCodeResponse
        // rather than to an address handler.
        switch (this.option) {
            case 0:
                UpgradeKYC2.handleAddressResponse(this.activity, (NetworkResponse) obj);
                return;
            case 2:
                UpgradeKYC2.handleBankStatementResponse(this.activity, (NetworkResponse) obj);
                return;
            default:
                UpgradeKYC2.handleCodeResponse(this.activity, (NetworkResponse) obj);
                return;
        }
    }
}
