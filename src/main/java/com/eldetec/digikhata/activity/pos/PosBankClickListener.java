/*
 * Routes a click to POSBankActivity: kind 0 calls finishScreen with the clicked view, and any
 * other kind calls openAddBank.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class PosBankClickListener implements View.OnClickListener {
    public final int kind;


    public PosBankClickListener(POSBankActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final POSBankActivity activity;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finishScreen(v);
                break;
            // Any kind other than 0 lands here, not only 1.
            default:
                activity.openAddBank(v);
                break;
        }
    }

}
