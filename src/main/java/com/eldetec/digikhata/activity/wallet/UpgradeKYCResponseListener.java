/*
 * Volley listener shared by UpgradeKYC's requests; the option chosen at construction selects the
 * static handler on each path, and every success handler gets the raw NetworkResponse.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UpgradeKYCResponseListener implements Response.Listener, Response.ErrorListener {
    public final int option;
    public final UpgradeKYC activity;

    public UpgradeKYCResponseListener(UpgradeKYC upgradeKYC, int i) {
        this.option = i;
        this.activity = upgradeKYC;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Here the default is the address handler, unlike UpgradeKYC2: options 1 and 3 are named,
        // and 0, 2 or any other value reach onAddressError.
        switch (this.option) {
            case 1:
                UpgradeKYC.onCodeError(this.activity, volleyError);
                return;
            case 3:
                UpgradeKYC.onBankStatementError(this.activity, volleyError);
                return;
            default:
                UpgradeKYC.onAddressError(this.activity, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Option 0 goes to the code handler, 2 to the bank statement handler, everything else to
        // onAddressResponse.
        switch (this.option) {
            case 0:
                UpgradeKYC.onCodeResponse(this.activity, (NetworkResponse) obj);
                return;
            case 2:
                UpgradeKYC.onBankStatementResponse(this.activity, (NetworkResponse) obj);
                return;
            default:
                UpgradeKYC.onAddressResponse(this.activity, (NetworkResponse) obj);
                return;
        }
    }
}
