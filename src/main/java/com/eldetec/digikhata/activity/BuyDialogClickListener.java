/*
 * Click handler for buttons inside a BuyActivity dialog, passing the activity, the dialog and the
 * clicked view to one of two static helpers chosen by kind.
 */
package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.view.View;

public final class BuyDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BuyActivity activity;
    public final Dialog dialog;

    public BuyDialogClickListener(BuyActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                BuyActivity.dismissSuccessAndExit(this.activity, this.dialog, view);
                return;
            }
            // Kind 0 reaches dismissSuccessAndQuit; every other kind takes dismissSuccessAndExit
            // above.
            case 0: 
        }
        BuyActivity.dismissSuccessAndQuit(this.activity, this.dialog, view);
    }
}
