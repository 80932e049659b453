package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Forwards focus changes to InvoiceInOutActivity.
public final class InvoiceInOutFocusListener implements View.OnFocusChangeListener 
{
    public final int action;
    public final InvoiceInOutActivity activity;

    public InvoiceInOutFocusListener(InvoiceInOutActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int action = this.action;
        InvoiceInOutActivity activity = this.activity;
        // Indices 0 and 1 pick their handler and every other value runs hideCalculatorOnNumberFocus.
        // hasFocus is passed through, so handlers run both when focus is gained and when it is
        // lost.
        switch (action) {
            case 0: InvoiceInOutActivity.hideCalculatorOnAmountFocus(activity, v, hasFocus); break;
            case 1: InvoiceInOutActivity.hideCalculatorOnPartyFocus(activity, v, hasFocus); break;
            default: InvoiceInOutActivity.hideCalculatorOnNumberFocus(activity, v, hasFocus); break;
        }
    }
    
}
