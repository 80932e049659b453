/*
 * Receives LimitsActivity's activity-result callbacks: option 0 takes a List of picked items, any
 * other option an ActivityResult. Both casts are raw, so list elements go unchecked.
 */
package com.eldetec.digikhata.activity.wallet;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class LimitsResultCallback implements ActivityResultCallback {
    public final int option;
    public final LimitsActivity activity;

    public LimitsResultCallback(LimitsActivity limitsActivity, int i) {
        this.option = i;
        this.activity = limitsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The option must match the launcher's contract type, since a mismatched result fails the
        // cast.
        switch (this.option) {
            case 0:
                LimitsActivity.onPhotosPicked(this.activity, (List) obj);
                return;
            default:
                LimitsActivity.onPdfResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
