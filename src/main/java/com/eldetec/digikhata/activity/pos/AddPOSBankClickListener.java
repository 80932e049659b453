package com.eldetec.digikhata.activity.pos;

import android.view.View;

/**
 * Click router for the AddPOSBankActivity buttons.
 */
public final class AddPOSBankClickListener implements View.OnClickListener{
    public final AddPOSBankActivity activity;
    public final int mode;
    public AddPOSBankClickListener(AddPOSBankActivity activity,  int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 (the back button) runs the back handler; any other mode value (submit) saves the bank.
        switch (mode){
            case 0 :
                AddPOSBankActivity.onBankBackClick(activity, view);
                break;
            default:
                AddPOSBankActivity.onSaveBankClick(activity, view);
                break;
        }

    }
}
