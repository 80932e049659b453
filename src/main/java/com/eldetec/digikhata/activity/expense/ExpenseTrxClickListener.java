/*
 * Lets one listener class cover nine ExpenseTrxActivity click actions: an instance pairs the
 * activity with a constant index, and onClick hands the activity and the view to the static method
 * that index selects.
 */
package com.eldetec.digikhata.activity.expense;

/** Routes a click to the ExpenseTrxActivity handler chosen by index. */
public final class ExpenseTrxClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final ExpenseTrxActivity activity;

    public ExpenseTrxClickListener(ExpenseTrxActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Indexes 0 to 7 are matched exactly; 8 and any unlisted value go to
        // dispatchOnCreateClickFive, so an index outside the listed cases still runs that handler
        // instead of throwing.
        switch (index) {
            case 0: ExpenseTrxActivity.onPartyAddClick(activity, view); break;
            case 1: ExpenseTrxActivity.onRecordingCancelClick(activity, view); break;
            case 2: ExpenseTrxActivity.onRecordingConfirmClick(activity, view); break;
            case 3: ExpenseTrxActivity.forwardClickToOnCreateZero(activity, view); break;
            case 4: ExpenseTrxActivity.onCreateClick(activity, view); break;
            case 5: ExpenseTrxActivity.forwardClickToOnCreateTwo(activity, view); break;
            case 6: ExpenseTrxActivity.dispatchOnCreateClickThree(activity, view); break;
            case 7: ExpenseTrxActivity.forwardClickToOnCreateFour(activity, view); break;
            default: ExpenseTrxActivity.dispatchOnCreateClickFive(activity, view); break;
        }
    }
}
