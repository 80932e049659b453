package com.eldetec.digikhata.activity.pos;

import android.view.View;

/**
 * Passes the focus flag (gained or lost) on to the handler. Kinds 0 and 1 each have their own
 * handler; every other value goes to hideCalculatorOnFocus. Each of the three handlers hides the
 * calculator when its field gains focus.
 */
public final class CartHideCalculatorFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CartActivity activity;

    public CartHideCalculatorFocusListener(CartActivity cartActivity, int i) {
        this.kind = i;
        this.activity = cartActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        CartActivity cartActivity = this.activity;
        switch (i) {
            case 0:
                CartActivity.onCreateFocusChanged(cartActivity, view, z);
                return;
            case 1:
                CartActivity.runFocusChange(cartActivity, view, z);
                return;
            default:
                CartActivity.hideCalculatorOnFocus(cartActivity, view, z);
                return;
        }
    }
}
