package com.eldetec.digikhata.activity.expense;

import com.eldetec.digikhata.activity.inventory.StockInOutActivity;

/** Routes a task failure for the given key to the handler chosen by index. */
public final class ExpenseTrxFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final int index;
    public final String key;

    public ExpenseTrxFailureListener(String key, int index) {
        this.index = index;
        this.key = key;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Index 0 reports to ExpenseTrxActivity and any other index to StockInOutActivity; both
        // receive the key given at construction along with the exception.
        switch (index) {
            case 0: ExpenseTrxActivity.onFirebaseImageRemoveFailure(key, exc); break;
            default: StockInOutActivity.callRemoveImageFailure(key, exc); break;
        }
    }
}
