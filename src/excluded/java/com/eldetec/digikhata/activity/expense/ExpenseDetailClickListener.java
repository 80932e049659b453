/*
 * Lets one listener class serve five ExpenseDetailActivity actions: each instance keeps the
 * activity and a fixed index, and onClick passes the activity and the clicked view to the static
 * handler picked by that index.
 */
package com.eldetec.digikhata.activity.expense;

/** Routes a click to the ExpenseDetailActivity handler chosen by index. */
public final class ExpenseDetailClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final ExpenseDetailActivity activity;

    public ExpenseDetailClickListener(ExpenseDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Indexes 0 to 3 are matched exactly; every other value, negatives included, reaches the
        // image handler.
        switch (index) {
            case 0: ExpenseDetailActivity.onBackClick(activity, view); break;
            case 1: ExpenseDetailActivity.onEditClick(activity, view); break;
            case 2: ExpenseDetailActivity.onDeleteClick(activity, view); break;
            case 3: ExpenseDetailActivity.onShareClick(activity, view); break;
            default: ExpenseDetailActivity.onImageClick(activity, view); break;
        }
    }
}
