/*
 * Forwards clicks on the transaction history screen to static TransactionHistoryActivity handlers
 * with the activity and the clicked view. Kind 0 calls onBackClick and every other value calls
 * onNewPaymentClick.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final TransactionHistoryActivity activity;

    public TransactionHistoryClickListener(TransactionHistoryActivity transactionHistoryActivity, int i) {
        this.kind = i;
        this.activity = transactionHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TransactionHistoryActivity transactionHistoryActivity = this.activity;
        // Unknown kinds are not rejected; they take the onNewPaymentClick branch.
        switch (i) {
            case 0:
                TransactionHistoryActivity.onBackClick(transactionHistoryActivity, view);
                return;
            default:
                TransactionHistoryActivity.onNewPaymentClick(transactionHistoryActivity, view);
                return;
        }
    }
}
