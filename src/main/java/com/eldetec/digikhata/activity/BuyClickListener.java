/*
 * Click handler for BuyActivity that routes a tap by kind: 0 calls closeScreen, 1 calls
 * handleBuyClick, and anything else calls openReminderHistory.
 */
package com.eldetec.digikhata.activity;

import android.view.View;

public final class BuyClickListener implements View.OnClickListener {
    public final int kind;
    public final BuyActivity activity;

    public BuyClickListener(BuyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                BuyActivity.openReminderHistory(this.activity, view);
                return;
            }
            case 1: {
                BuyActivity.handleBuyClick(this.activity, view);
                return;
            }
            // Kind 0 falls past the switch to closeScreen.
            case 0: 
        }
        BuyActivity.closeScreen(this.activity, view);
    }
}
