/*
 * Click listener for POSPaymentFragment in which mode 0 confirms the payment and any other mode
 * value cancels it.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class POSPaymentFragmentClickListener implements View.OnClickListener{
    public final POSPaymentFragment pos;
    public final int mode;
    public POSPaymentFragmentClickListener(POSPaymentFragment pos, int mode) {
        this.mode = mode;
        this.pos = pos;
    }

    @Override
    public final void onClick(View view) {
        // An unlisted code such as 7 therefore cancels rather than confirms.
        switch (mode){
            case 0 :
                POSPaymentFragment.onConfirmPaymentClick(pos, view);
                break;
            default:
                POSPaymentFragment.onCancelPaymentClick(pos, view);
                break;
        }

    }


}
