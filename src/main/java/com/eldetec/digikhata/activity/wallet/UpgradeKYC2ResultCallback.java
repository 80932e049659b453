/*
 * Routes UpgradeKYC2's activity results: option 0 casts the result to a List for
 * handlePickedMedia, any other option casts it to ActivityResult for handlePdfResult. The option
 * must match the registered contract or the cast throws.
 */
package com.eldetec.digikhata.activity.wallet;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class UpgradeKYC2ResultCallback implements ActivityResultCallback {
    public final int option;
    public final UpgradeKYC2 activity;

    public UpgradeKYC2ResultCallback(UpgradeKYC2 upgradeKYC2, int i) {
        this.option = i;
        this.activity = upgradeKYC2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.option) {
            case 0:
                UpgradeKYC2.handlePickedMedia(this.activity, (List) obj);
                return;
            default:
                UpgradeKYC2.handlePdfResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
