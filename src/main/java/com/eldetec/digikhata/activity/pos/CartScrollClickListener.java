/*
 * The action passed to the constructor chooses a CartNewActivity handler once. Each click then
 * forwards the activity, the captured ScrollView and the clicked view to that handler. All state
 * is final and is set only in the constructor.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.ScrollView;

// Forwards a click, together with the scroll view, to the cart handler selected by action.
public final class CartScrollClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have explicit cases; 3 and any other value reach onFourthScrollViewClick
     * through the default branch.
     */
    public final int action;

    public final CartNewActivity activity;

    public final ScrollView scrollView;

    public CartScrollClickListener(CartNewActivity cartNewActivity, ScrollView scrollView, int action) {
        this.action = action;
        this.activity = cartNewActivity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ScrollView scrollView = this.scrollView;
        CartNewActivity cartNewActivity = this.activity;
        switch (action) {
            case 0:
                CartNewActivity.onFirstScrollViewClick(cartNewActivity, scrollView, view);
                return;
            case 1:
                CartNewActivity.onSecondScrollViewClick(cartNewActivity, scrollView, view);
                return;
            case 2:
                CartNewActivity.onThirdScrollViewClick(cartNewActivity, scrollView, view);
                return;
            default:
                CartNewActivity.onFourthScrollViewClick(cartNewActivity, scrollView, view);
                return;
        }
    }
}
