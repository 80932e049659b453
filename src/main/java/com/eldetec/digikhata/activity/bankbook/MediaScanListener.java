/*
 * Forwards media-scanner completion callbacks to static handlers in four activities, passing the
 * scanned path and the resulting Uri through unchanged. The kind code picks both the activity and
 * which of its two handlers runs. No activity instance is stored, so those handlers get only the
 * path and the Uri.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Values map in pairs: 0/1 bank transaction detail, 2/3 invoice detail and 4/5 item stock
     * detail. Kind 6 picks transaction detail's first handler, and 7 or any other value, negatives
     * included, picks its second.
     */
    public final int kind;

    public MediaScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (kind) {
            case 0:
                BankTransactionDetailActivity.onFirstScanCompleted(path, uri);
                return;
            case 1:
                BankTransactionDetailActivity.onSecondScanCompleted(path, uri);
                return;
            case 2:
                InvoiceDetailActivity.onFirstScanCompleted(path, uri);
                return;
            case 3:
                InvoiceDetailActivity.onSecondScanCompleted(path, uri);
                return;
            case 4:
                ItemStockDetailActivity.onFirstScanCompleted(path, uri);
                return;
            case 5:
                ItemStockDetailActivity.onSecondScanCompleted(path, uri);
                return;
            case 6:
                TransactionDetailActivity.onFirstScanCompleted(path, uri);
                return;
            default:
                TransactionDetailActivity.onSecondScanCompleted(path, uri);
        }
    }
}
