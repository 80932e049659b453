/*
 * Forwards a failed Task's exception to a static handler on the object that started the task, with
 * the handler chosen by an id fixed at construction. Each instance holds only that id and its
 * target. It is added to a Task as its failure listener and runs when the task fails.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.expense.ExpenseDetailActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.utilis.AudioManager;
import com.google.android.gms.tasks.OnFailureListener;

/* Shared failure listener; dispatchId selects which handler receives the exception. */
public final class FailureDispatcher implements OnFailureListener {
    /**
     * Ids 0 to 10 have cases; any other value does nothing.
     */
    public final int dispatchId;
    /**
     * The handler's owner.
     */
    public final Object target;

    /**
     * No check is made here that the target's class matches the id. A mismatch throws
     * ClassCastException when onFailure runs, not at construction.
     */
    public FailureDispatcher(Object target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        int dispatchId = this.dispatchId;
        Object target = this.target;
        // Only ids 0, 2, 3, 5, 7, 9 and 10 reach a handler. Ids 1, 4, 6 and 8, and every other
        // value, match no case and there is no default, so the exception is not passed on.
        switch (dispatchId) {
            case 0:
                InvoiceBottomSheet.onTaskFailure((InvoiceBottomSheet) target, exc);
                return;
            case 2:
                BankTransactionActivity.onDownloadFailed((BankTransactionActivity) target, exc);
                return;
            case 3:
                BankTransactionDetailActivity.onAudioDownloadError((BankTransactionDetailActivity) target, exc);
                return;
            case 5:
                ExpenseTrxActivity.onAudioDownloadFailure((ExpenseTrxActivity) target, exc);
                return;
            case 7:
                InvoiceInOutActivity.onTaskFailure((InvoiceInOutActivity) target, exc);
                return;
            case 9:
                StockInOutActivity.callDownloadAudioFailure((StockInOutActivity) target, exc);
                return;
            case 10:
                AudioManager.onTaskFailure((AudioManager) target, exc);
                return;
        }
    }
}
