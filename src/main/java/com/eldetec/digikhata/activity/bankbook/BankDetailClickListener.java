/*
 * Routes clicks to one of fifteen static handlers on BankTransactionDetailActivity, passing along
 * the stored activity and the clicked view. The integer kind set in the constructor picks the
 * handler, so one class serves many views without a separate listener class for each. Both fields
 * are final and nothing else is kept, so one instance gives the same routing on every click.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;

public final class BankDetailClickListener implements View.OnClickListener {

    /**
     * Values 0 through 13 each pick their own handler; 14 and any other value, negatives included,
     * reach onFifteenthViewClick.
     */
    public final int     kind;
    public final BankTransactionDetailActivity activity;

    /**
     * The activity is passed to the handler unchanged and is not null-checked here.
     */
    public BankDetailClickListener(BankTransactionDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BankTransactionDetailActivity.onFirstViewClick(activity, view);
                return;
            case 1:
                BankTransactionDetailActivity.onSecondViewClick(activity, view);
                return;
            case 2:
                BankTransactionDetailActivity.onThirdViewClick(activity, view);
                return;
            case 3:
                BankTransactionDetailActivity.onFourthViewClick(activity, view);
                return;
            case 4:
                BankTransactionDetailActivity.onFifthViewClick(activity, view);
                return;
            case 5:
                BankTransactionDetailActivity.onSixthViewClick(activity, view);
                return;
            case 6:
                BankTransactionDetailActivity.onSeventhViewClick(activity, view);
                return;
            case 7:
                BankTransactionDetailActivity.onEighthViewClick(activity, view);
                return;
            case 8:
                BankTransactionDetailActivity.onNinthViewClick(activity, view);
                return;
            case 9:
                BankTransactionDetailActivity.onTenthViewClick(activity, view);
                return;
            case 10:
                BankTransactionDetailActivity.onEleventhViewClick(activity, view);
                return;
            case 11:
                BankTransactionDetailActivity.onTwelfthViewClick(activity, view);
                return;
            case 12:
                BankTransactionDetailActivity.onThirteenthViewClick(activity, view);
                return;
            case 13:
                BankTransactionDetailActivity.onFourteenthViewClick(activity, view);
                return;
            // Catching every value that is not listed means an out-of-range kind runs the
            // fifteenth handler instead of failing.
            default:
                BankTransactionDetailActivity.onFifteenthViewClick(activity, view);
        }
    }
}
