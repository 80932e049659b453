/*
 * Routes UpgradeKYC's activity results by option: 0 expects a single Uri, and other options expect
 * an ActivityResult for the PDF handler. A result of the wrong type fails the cast.
 */
package com.eldetec.digikhata.activity.wallet;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class UpgradeKYCResultCallback implements ActivityResultCallback {
    public final int option;
    public final UpgradeKYC activity;

    public UpgradeKYCResultCallback(UpgradeKYC upgradeKYC, int i) {
        this.option = i;
        this.activity = upgradeKYC;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.option) {
            case 0:
                UpgradeKYC.onPhotoPicked(this.activity, (Uri) obj);
                return;
            default:
                UpgradeKYC.onPdfPickerResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
