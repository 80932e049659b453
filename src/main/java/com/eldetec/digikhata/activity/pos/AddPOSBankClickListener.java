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
        // Mode 0 saves the bank; any other mode value runs the back handler.
        switch (mode){
            case 0 :
                AddPOSBankActivity.onSaveBankClick(activity, view);
                break;
            default:
                AddPOSBankActivity.onBankBackClick(activity, view);
                break;
        }

    }
}
