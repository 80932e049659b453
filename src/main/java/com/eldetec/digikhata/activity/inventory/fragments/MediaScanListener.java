/*
 * Receives completion callbacks from MediaScannerConnection after a file is scanned, and forwards
 * the path and content Uri to a static handler on BillsFragment or QuotesFragment chosen by kind.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** MediaScannerConnection listener shared by BillsFragment and QuotesFragment. */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // No fragment reference is kept, since all four targets are static and take only the path
        // and Uri. Kinds 0 and 1 go to BillsFragment; 2 and every other value go to
        // QuotesFragment.
        switch (kind) {
            case 0:  BillsFragment.onGalleryScanCompletedNoop(path, uri);  break;
            case 1:  BillsFragment.onGalleryScanCompleted(path, uri);      break;
            case 2:  QuotesFragment.logScanResult(path, uri);               break;
            default: QuotesFragment.logScanCompleted(path, uri);            break;
        }
    }
}
