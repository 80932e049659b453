/*
 * Handles the keypad of RationPaymentFragment through static fragment handlers that get the
 * fragment and the clicked view. Kind 0 handles a digit, 1 a backspace, and any other value
 * continues.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class RationPaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final RationPaymentFragment fragment;

    /**
     * The fragment is held for the listener's lifetime and passed to every handler call.
     */
    public RationPaymentClickListener(RationPaymentFragment rationPaymentFragment, int i) {
        this.kind = i;
        this.fragment = rationPaymentFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RationPaymentFragment rationPaymentFragment = this.fragment;
        switch (i) {
            case 0:
                RationPaymentFragment.onDigitClick(rationPaymentFragment, view);
                return;
            case 1:
                RationPaymentFragment.onBackspaceClick(rationPaymentFragment, view);
                return;
            default:
                RationPaymentFragment.onContinueClick(rationPaymentFragment, view);
                return;
        }
    }
}
