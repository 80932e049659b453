// Stand-in for com.trverse.busvalidator's SuccessDialog: a plain dialog with a spinner while a card is read.
package com.trverse.busvalidator.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SuccessDialog extends Dialog {
    public SuccessDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
