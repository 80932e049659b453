/*
 * Dispatches clicks for CashRegisterActivity to one of eight static handlers by mode, so a single
 * listener class can serve many views. Modes 0 through 6 each have their own case; 7 and any
 * out-of-range value fall through to invokeOnCreateLambda8.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;

public final class CashRegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final CashRegisterActivity activity;

    public CashRegisterClickListener(CashRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Changing the numbering here means updating every place that constructs this listener
        // with a mode, because the mode-to-handler mapping is defined only in this switch.
        switch(this.mode) {
            case 0:
                CashRegisterActivity.onPrimaryViewClick(this.activity, view);
                return;
            case 1:
                CashRegisterActivity.invokeOnCreateLambda2(this.activity, view);
                return;
            case 2:
                CashRegisterActivity.invokeOnCreateLambda3(this.activity, view);
                return;
            case 3:
                CashRegisterActivity.invokeOnCreateLambda4(this.activity, view);
                return;
            case 4:
                CashRegisterActivity.handleOnCreateClick(this.activity, view);
                return;
            case 5:
                CashRegisterActivity.onSecondaryViewClick(this.activity, view);
                return;
            case 6:
                CashRegisterActivity.invokeOnCreateLambda7(this.activity, view);
                return;
            default:
                CashRegisterActivity.invokeOnCreateLambda8(this.activity, view);
        }
    }
}
