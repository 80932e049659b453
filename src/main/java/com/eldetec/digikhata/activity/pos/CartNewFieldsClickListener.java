/*
 * Serves a group of selectable options in CartNewActivity. Every branch hands the same four text
 * views, the edit text and the clicked view to a static handler, so each handler sees the whole
 * group and not only the clicked view. The kind picks the handler: 0 selectTaxAmountMode, 1
 * selectPercentMode, 2 selectFivePercent, 3 selectTenPercent and 4 selectFifteenPercent.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class CartNewFieldsClickListener implements View.OnClickListener {
    public final int kind;
    public final CartNewActivity activity;
    /**
     * The four text views are kept in constructor order and passed in that same order to every
     * handler. Swapping them at construction changes which view each handler treats as first
     * through fourth.
     */
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    /**
     * The shared input field, passed to every handler alongside the text views.
     */
    public final EditText editText;

    public CartNewFieldsClickListener(CartNewActivity cartNewActivity, TextView textView, TextView textView2, TextView textView3, TextView textView4, EditText editText, int i) {
        this.kind = i;
        this.activity = cartNewActivity;
        this.firstView = textView;
        this.secondView = textView2;
        this.thirdView = textView3;
        this.fourthView = textView4;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        // Kind 5 and any other value outside 0 to 4, negatives included, reach
        // selectSixteenPercent.
        switch (this.kind) {
            case 0:
                CartNewActivity.selectTaxAmountMode(this.activity, this.firstView, this.secondView, this.thirdView, this.fourthView, this.editText, view);
                return;
            case 1:
                CartNewActivity.selectPercentMode(this.activity, this.firstView, this.secondView, this.thirdView, this.fourthView, this.editText, view);
                return;
            case 2:
                CartNewActivity.selectFivePercent(this.activity, this.firstView, this.secondView, this.thirdView, this.fourthView, this.editText, view);
                return;
            case 3:
                CartNewActivity.selectTenPercent(this.activity, this.firstView, this.secondView, this.thirdView, this.fourthView, this.editText, view);
                return;
            case 4:
                CartNewActivity.selectFifteenPercent(this.activity, this.firstView, this.secondView, this.thirdView, this.fourthView, this.editText, view);
                return;
            default:
                CartNewActivity.selectSixteenPercent(this.activity, this.firstView, this.secondView, this.thirdView, this.fourthView, this.editText, view);
                return;
        }
    }
}
