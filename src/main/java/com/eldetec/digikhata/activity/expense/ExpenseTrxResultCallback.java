/*
 * Adapts activity-result callbacks for ExpenseTrxActivity; the index chosen at construction fixes
 * both the handler and the type the raw result is cast to.
 */
package com.eldetec.digikhata.activity.expense;

/** Routes an activity result to the ExpenseTrxActivity handler chosen by index. */
public final class ExpenseTrxResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int index;
    public final ExpenseTrxActivity activity;

    public ExpenseTrxResultCallback(ExpenseTrxActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Index 0 expects a List result and any other index an ActivityResult; a result of the
        // wrong type throws ClassCastException here before the handler runs.
        switch (index) {
            case 0: ExpenseTrxActivity.dispatchOnCreateListResult(activity, (java.util.List) obj); break;
            default: ExpenseTrxActivity.handlePickerResult(activity, (androidx.activity.result.ActivityResult) obj); break;
        }
    }
}
