/*
 * Lets one listener class serve the sort options and the apply button of
 * ExpenseFiltersBottomSheet: each instance keeps the sheet and an index fixed at construction, and
 * each click forwards the sheet and the view to the static handler matched by that index.
 */
package com.eldetec.digikhata.activity.expense;

/** Routes a click to the ExpenseFiltersBottomSheet handler chosen by index. */
public final class ExpenseFiltersClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final ExpenseFiltersBottomSheet activity;

    public ExpenseFiltersClickListener(ExpenseFiltersBottomSheet activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Indexes 0 to 7 each pick one sort handler; 8 or any other value, negatives included,
        // falls to the default and runs the apply handler.
        switch (index) {
            case 0: ExpenseFiltersBottomSheet.onRecentClick(activity, view); break;
            case 1: ExpenseFiltersBottomSheet.onHighQtyClick(activity, view); break;
            case 2: ExpenseFiltersBottomSheet.onLeastClick(activity, view); break;
            case 3: ExpenseFiltersBottomSheet.onAZClick(activity, view); break;
            case 4: ExpenseFiltersBottomSheet.onOldestClick(activity, view); break;
            case 5: ExpenseFiltersBottomSheet.onLowQtyClick(activity, view); break;
            case 6: ExpenseFiltersBottomSheet.onHighestClick(activity, view); break;
            case 7: ExpenseFiltersBottomSheet.onZAClick(activity, view); break;
            default: ExpenseFiltersBottomSheet.onApplyClick(activity, view); break;
        }
    }
}
