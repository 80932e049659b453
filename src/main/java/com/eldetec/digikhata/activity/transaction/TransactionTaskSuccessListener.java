/*
 * Forwards a successful Google Play services Task to one of three static TransactionDetailActivity
 * callbacks, chosen by the mode given at construction, passing the Void result through.
 */
package com.eldetec.digikhata.activity.transaction;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TransactionTaskSuccessListener implements OnSuccessListener<Void> {
    public final int mode;
    public final TransactionDetailActivity activity;

    public TransactionTaskSuccessListener(TransactionDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        int mode = this.mode;
        TransactionDetailActivity activity = this.activity;
        // Modes 0 and 1 have their own callbacks; every other value, not only 2, ends in
        // onDeleteSuccess.
        switch (mode) {
            case 0:
                TransactionDetailActivity.onSaveSuccess(activity, aVoid);
                return;
            case 1:
                TransactionDetailActivity.onUpdateSuccess(activity, aVoid);
                return;
            default:
                TransactionDetailActivity.onDeleteSuccess(activity, aVoid);
        }
    }
}
