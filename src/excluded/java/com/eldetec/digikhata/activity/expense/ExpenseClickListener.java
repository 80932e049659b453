/*
 * Routes view clicks to one of five ExpenseActivity static handlers, chosen by the action code
 * fixed at construction. The clicked view is passed along, so one listener class can serve several
 * buttons.
 */
package com.eldetec.digikhata.activity.expense;

import android.view.View;

public final class ExpenseClickListener implements View.OnClickListener {
    public final int action;
    public final ExpenseActivity activity;

    public ExpenseClickListener(ExpenseActivity expenseActivity, int i) {
        this.action = i;
        this.activity = expenseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ExpenseActivity.onSaveClicked(this.activity, view);
                break;
            case 1:
                ExpenseActivity.onClick(this.activity, view);
                break;
            case 2:
                ExpenseActivity.onDateClicked(this.activity, view);
                break;
            case 3:
                ExpenseActivity.onImageClicked(this.activity, view);
                break;
            // Codes 0 to 3 have their own handlers; 4 and every other code fall back to
            // onBackClicked.
            default:
                ExpenseActivity.onBackClicked(this.activity, view);
                break;
        }
    }
}
