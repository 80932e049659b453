/*
 * An instance fixes one of twelve static CartNewActivity handlers at construction and hands each
 * click's view to it, together with the activity. The listener keeps no state besides its two
 * final fields, so the same instance serves every click. The activity stays referenced for as long
 * as a view holds this listener.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

// Forwards a click to the cart handler selected by action.
public final class CartNewClickListener implements View.OnClickListener {
    /**
     * Cases 0 through 10 each select one handler; the twelfth handler has no case of its own.
     */
    public final int action;

    public final CartNewActivity activity;

    public CartNewClickListener(CartNewActivity cartNewActivity, int action) {
        this.action = action;
        this.activity = cartNewActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CartNewActivity cartNewActivity = this.activity;
        switch (action) {
            case 0:
                CartNewActivity.onFirstViewClick(cartNewActivity, view);
                return;
            case 1:
                CartNewActivity.onSecondViewClick(cartNewActivity, view);
                return;
            case 2:
                CartNewActivity.onThirdViewClick(cartNewActivity, view);
                return;
            case 3:
                CartNewActivity.onFourthViewClick(cartNewActivity, view);
                return;
            case 4:
                CartNewActivity.onFifthViewClick(cartNewActivity, view);
                return;
            case 5:
                CartNewActivity.onSixthViewClick(cartNewActivity, view);
                return;
            case 6:
                CartNewActivity.onSeventhViewClick(cartNewActivity, view);
                return;
            case 7:
                CartNewActivity.onEighthViewClick(cartNewActivity, view);
                return;
            case 8:
                CartNewActivity.onNinthViewClick(cartNewActivity, view);
                return;
            case 9:
                CartNewActivity.onTenthViewClick(cartNewActivity, view);
                return;
            case 10:
                CartNewActivity.onEleventhViewClick(cartNewActivity, view);
                return;
            // Catches 11 and every unmatched value, so action 12 or -1 still calls
            // onTwelfthViewClick rather than doing nothing.
            default:
                CartNewActivity.onTwelfthViewClick(cartNewActivity, view);
                return;
        }
    }
}
