/*
 * Forwards clicks from the stamp maker to its submit, font selector or color picker handler,
 * chosen by an action code fixed at construction.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.view.View;

public final class StampMakerClickListener implements View.OnClickListener {
    public final int action;
    public final StampMaker maker;

    public StampMakerClickListener(StampMaker maker, int action) {
        this.action = action;
        this.maker = maker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StampMaker.invokeSubmitClick(this.maker, view);
                return;
            case 1:
                StampMaker.invokeFontSelectorClick(this.maker, view);
                return;
            // Any code other than 0 or 1, for instance 2, goes to the color picker handler.
            default:
                StampMaker.invokeColorPickerClick(this.maker, view);
        }
    }
}
