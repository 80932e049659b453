/*
 * Passes a click from a dialog shown by BanksActivity to one of two static BanksActivity
 * callbacks, together with the activity, the dialog and the clicked view, and the action code
 * fixed at construction picks the callback.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.app.Dialog;
import android.view.View;

public final class BanksDialogClickHandler implements View.OnClickListener {
    private final BanksActivity activity;
    private final Dialog dialog;
    private final int action;

    public BanksDialogClickHandler(BanksActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        BanksActivity activity = this.activity;
        View clicked = view;
        // Action 0 selects excluding zero balances, and every other value, not only 1, selects
        // including them.
        switch (action) {
            case 0:
                BanksActivity.onExcludeZeroBalanceClicked(activity, dialog,
                        clicked);
                break;
            default:
                BanksActivity.onIncludeZeroBalanceClicked(activity, dialog,
                        clicked);
                break;
        }
    }
}
