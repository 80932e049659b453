/*
 * Routes a dialog button press to AccountingActivity: mode 0 calls runStartDateCleared and any
 * other mode calls runEndDateCleared, passing the dialog and i on unchanged.
 */
package com.eldetec.digikhata.activity;

import android.content.DialogInterface;

public final class AccountingDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AccountingActivity activity;

    public AccountingDialogClickListener(AccountingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                AccountingActivity.runStartDateCleared(activity, dialogInterface, i);
                break;
            default:
                AccountingActivity.runEndDateCleared(activity, dialogInterface, i);
                break;
        }
    }
}
