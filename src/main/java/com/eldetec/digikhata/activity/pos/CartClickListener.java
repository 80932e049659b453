/*
 * Routes clicks from CartActivity views to one of five static handlers chosen by the kind given at
 * construction, passing the activity and the clicked view.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class CartClickListener implements View.OnClickListener {
    public final int kind;
    public final CartActivity activity;

    public CartClickListener(CartActivity cartActivity, int i) {
        this.kind = i;
        this.activity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CartActivity cartActivity = this.activity;
        // Kinds 0 to 3 each have their own handler. Kind 4 and every other value, including
        // negatives, run runCreateClick, so an out-of-range kind is never rejected.
        switch (i) {
            case 0:
                CartActivity.handlePartyCancelClick(cartActivity, view);
                return;
            case 1:
                CartActivity.onCreateFirstClick(cartActivity, view);
                return;
            case 2:
                CartActivity.onCreateSixthClick(cartActivity, view);
                return;
            case 3:
                CartActivity.handleOnCreateClick(cartActivity, view);
                return;
            default:
                CartActivity.runCreateClick(cartActivity, view);
                return;
        }
    }
}
