/*
 * Forwards a dialog button click to a static handler, keeping its arguments in untyped fields and
 * casting them back when the click arrives. Each constructor fixes the kind and fills the fields
 * in the layout onClick later casts from. For kind 0 the click goes to
 * CartNewActivity.applyDiscTaxValue; for kind 1 it goes to ParentClass.onDialogButtonClick.
 */
package com.eldetec.digikhata.activity.pos;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.eldetec.digikhata.utilis.ParentClass;
import com.ralvatro.paymentcard.card.EmvCardSession;
import com.ralvatro.paymentcard.ui.ScanCardDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The CartNewActivity for kind 0, the Boolean for kind 1.
     */
    public final Object owner;
    /**
     * The EditText for kind 0, the button-click listener for kind 1.
     */
    public final Object input;
    /**
     * The String for kind 0, the Context for kind 1.
     */
    public final Object value;
    /**
     * The Dialog in both kind 0 and kind 1.
     */
    public final Object payload;

    public DialogClickListener(CartNewActivity cartNewActivity, EditText editText, String str, Dialog dialog) {
        this.kind = 0;
        this.owner = cartNewActivity;
        this.input = editText;
        this.value = str;
        this.payload = dialog;
    }

    public DialogClickListener(ScanCardDialog scanCardDialog, EmvCardSession emvCardSession) {
        this.kind = 2;
        this.owner = scanCardDialog;
        this.value = " - ";
        this.input = " / ";
        this.payload = emvCardSession;
    }

    /**
     * The Context goes into value and the listener into input, the fields onClick casts them from
     * for kind 1.
     */
    public DialogClickListener(Boolean bool, ParentClass.OnDialogButtonClickListener listener, Dialog dialog, Context context) {
        this.kind = 1;
        this.owner = bool;
        this.input = listener;
        this.payload = dialog;
        this.value = context;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object payload = this.payload;
        Object input = this.input;
        Object value = this.value;
        Object owner = this.owner;
        switch (i) {
            case 0:
                CartNewActivity.applyDiscTaxValue((CartNewActivity) owner, (EditText) input, (String) value, (Dialog) payload, view);
                return;
            case 1:
                ParentClass.onDialogButtonClick((Boolean) owner, (ParentClass.OnDialogButtonClickListener) input, (Dialog) payload, (Context) value, view);
                return;
        }
    }
}
