/*
 * One click listener class serves four LimitsActivity controls, with the option fixed at
 * construction choosing which static handler gets the clicked view.
 */
package com.eldetec.digikhata.activity.wallet;

import android.view.View;

public final class LimitsClickListener implements View.OnClickListener {
    public final int option;
    public final LimitsActivity activity;

    public LimitsClickListener(LimitsActivity limitsActivity, int i) {
        this.option = i;
        this.activity = limitsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Options 0 to 2 map to back, address and bank statement; any other value, negatives
        // included, reaches onCodeClick.
        switch (this.option) {
            case 0:
                LimitsActivity.onBackClick(this.activity, view);
                return;
            case 1:
                LimitsActivity.onAddressClick(this.activity, view);
                return;
            case 2:
                LimitsActivity.onBankStatementClick(this.activity, view);
                return;
            default:
                LimitsActivity.onCodeClick(this.activity, view);
                return;
        }
    }
}
