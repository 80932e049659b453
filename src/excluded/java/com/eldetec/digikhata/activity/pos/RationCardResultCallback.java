/*
 * Receives an activity result and hands it, with the activity, to one of two static
 * RationCardActivity handlers chosen by the kind fixed at construction. Kind 0 goes to
 * onCardResult; any other value goes to onSettlementResult.
 */
package com.eldetec.digikhata.activity.pos;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class RationCardResultCallback implements ActivityResultCallback {
    public final int kind;
    public final RationCardActivity activity;

    public RationCardResultCallback(RationCardActivity rationCardActivity, int i) {
        this.kind = i;
        this.activity = rationCardActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        RationCardActivity rationCardActivity = this.activity;
        switch (i) {
            case 0:
                // Both branches cast the result to ActivityResult, so a launcher that delivers any
                // other type throws ClassCastException here.
                RationCardActivity.onCardResult(rationCardActivity, (ActivityResult) obj);
                return;
            default:
                RationCardActivity.onSettlementResult(rationCardActivity, (ActivityResult) obj);
                return;
        }
    }
}
