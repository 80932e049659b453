/*
 * Carries a string key into a Play services task success callback, so the handler picked by the
 * index learns which item the task was for; index 0 goes to ExpenseTrxActivity, any other to
 * StockInOutActivity.
 */
package com.eldetec.digikhata.activity.expense;

import com.eldetec.digikhata.activity.inventory.StockInOutActivity;

/** Routes a task success for the given key to the handler chosen by index. */
public final class ExpenseTrxSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final int index;
    public final String key;

    public ExpenseTrxSuccessListener(String key, int index) {
        this.index = index;
        this.key = key;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (index) {
            // The result is cast to Void, so only a null result passes; any other object throws
            // ClassCastException.
            case 0: ExpenseTrxActivity.forwardStorageDeleteSuccess(key, (java.lang.Void) obj); break;
            default: StockInOutActivity.callRemoveImageSuccess(key, (java.lang.Void) obj); break;
        }
    }
}
