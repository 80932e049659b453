/*
 * Each instance fixes one handler at construction. The int action picks which static
 * CartNewActivity method receives the click. The captured layout is passed through unchanged,
 * together with the clicked view. All three fields are final, so a view that needs a different
 * handler needs its own listener instance.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.LinearLayout;

// Forwards a click, together with the layout, to the cart handler selected by action.
public final class CartLayoutClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 map to the first five handlers. Any other value, including a negative one,
     * falls through to the default branch.
     */
    public final int action;

    public final CartNewActivity activity;

    public final LinearLayout layout;

    public CartLayoutClickListener(CartNewActivity cartNewActivity, LinearLayout linearLayout, int action) {
        this.action = action;
        this.activity = cartNewActivity;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LinearLayout linearLayout = this.layout;
        CartNewActivity cartNewActivity = this.activity;
        switch (action) {
            case 0:
                CartNewActivity.onFirstLayoutClick(cartNewActivity, linearLayout, view);
                return;
            case 1:
                CartNewActivity.onSecondLayoutClick(cartNewActivity, linearLayout, view);
                return;
            case 2:
                CartNewActivity.onThirdLayoutClick(cartNewActivity, linearLayout, view);
                return;
            case 3:
                CartNewActivity.onFourthLayoutClick(cartNewActivity, linearLayout, view);
                return;
            case 4:
                CartNewActivity.onFifthLayoutClick(cartNewActivity, linearLayout, view);
                return;
            // Reached for every action outside 0–4; for example, both 5 and 7 call
            // onSixthLayoutClick.
            default:
                CartNewActivity.onSixthLayoutClick(cartNewActivity, linearLayout, view);
                return;
        }
    }
}
