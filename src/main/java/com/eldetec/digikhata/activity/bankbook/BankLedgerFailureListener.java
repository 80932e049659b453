/*
 * Routes a failed Google Play services Task, such as a Firebase Storage operation, to one of two
 * static failure handlers of BankLedgerActivity, chosen by the selector.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.google.android.gms.tasks.OnFailureListener;

public final class BankLedgerFailureListener implements OnFailureListener {
    public final int selector;
    public final BankLedgerActivity target;

    public BankLedgerFailureListener(BankLedgerActivity bankLedgerActivity, int i) {
        this.selector = i;
        this.target = bankLedgerActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Selector 0 reports a failed download URL lookup. Any other value reports a failed image
        // upload.
        switch (this.selector) {
            case 0:
                BankLedgerActivity.onDownloadUrlFailed(this.target, exc);
                return;
            default:
                BankLedgerActivity.onImageUploadFailed(this.target, exc);
                return;
        }
    }
}
