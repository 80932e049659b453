/*
 * Click listener for EditCashCatActivity that calls onAddCatClicked for mode 0 and onBackClicked
 * for any other mode, passing the clicked view.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;

public final class EditCashCatClickListener implements View.OnClickListener {
    public final int mode;
    public final EditCashCatActivity activity;

    public EditCashCatClickListener(EditCashCatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                EditCashCatActivity.onAddCatClicked(this.activity, view);
                return;
            // Mode 1 or any other non-zero value takes this branch.
            default:
                EditCashCatActivity.onBackClicked(this.activity, view);
        }
    }
}
