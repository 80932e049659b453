/*
 * Routes a click to one of three static handlers, chosen by the code given at construction. Codes
 * 0 and 1 treat the target as a Dialog for the cash-in/out screen's image and audio option
 * dialogs; any other code treats it as an OldEntriesActivity.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        View view2 = view;
        switch (i) {
            case 0:
                CashInOutActivity.onImageSelectOptionDialogClick((Dialog) obj, view2);
                return;
            case 1:
                CashInOutActivity.onAudioSelectOptionDialogClick((Dialog) obj, view2);
                return;
            default:
                OldEntriesActivity.onViewClick((OldEntriesActivity) obj, view2);
                return;
        }
    }
}
