/*
 * Routes every click on the transaction detail screen through one listener class. Each instance
 * stores the owning activity and an integer mode, and onClick passes the clicked view to the
 * static TransactionDetailActivity handler that the mode selects. It holds no other state, so the
 * same mode always reaches the same handler.
 */
package com.eldetec.digikhata.activity.transaction;

import android.view.View;

public final class TransactionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 through 14 each pick a distinct handler, and any other value
     * falls to the default branch.
     */
    public final int mode;
    public final TransactionDetailActivity activity;

    public TransactionClickListener(TransactionDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TransactionDetailActivity activity = this.activity;
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (mode) {
            case 0:
                TransactionDetailActivity.forwardPartyCurrencyClick(activity, view);
                return;
            case 1:
                TransactionDetailActivity.onSaveClick(activity, view);
                return;
            case 2:
                TransactionDetailActivity.onShareClick(activity, view);
                return;
            case 3:
                TransactionDetailActivity.onEditClick(activity, view);
                return;
            case 4:
                TransactionDetailActivity.onPrintClick(activity, view);
                return;
            case 5:
                TransactionDetailActivity.onCallClick(activity, view);
                return;
            case 6:
                TransactionDetailActivity.onSmsClick(activity, view);
                return;
            case 7:
                TransactionDetailActivity.onShowImagesClick(activity, view);
                return;
            case 8:
                TransactionDetailActivity.onHideImagesClick(activity, view);
                return;
            case 9:
                TransactionDetailActivity.onImageClick(activity, view);
                return;
            case 10:
                TransactionDetailActivity.forwardOnCreatePress(activity, view);
                return;
            case 11:
                TransactionDetailActivity.forwardOnCreateClick(activity, view);
                return;
            case 12:
                TransactionDetailActivity.onAttachClick(activity, view);
                return;
            case 13:
                TransactionDetailActivity.onPdfClick(activity, view);
                return;
            case 14:
                TransactionDetailActivity.onReminderClick(activity, view);
                return;
            // Reached by any mode outside 0 to 14, including negative values, so an unexpected
            // mode opens this handler rather than doing nothing.
            default:
                TransactionDetailActivity.forwardDeleteDialogClick(activity, view);
        }
    }
}
