/*
 * Delivers an activity result to the cash-in/out screen, picking the handler by the code set at
 * construction. The raw result is cast according to that code: 0 expects a List and every other
 * code an ActivityResult. The launcher registered with each code must produce that type, or the
 * cast throws.
 */
package com.eldetec.digikhata.activity.cashRegister;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class CashInOutResultCallback implements ActivityResultCallback {
    public final int type;
    public final CashInOutActivity activity;

    public CashInOutResultCallback(CashInOutActivity cashInOutActivity, int i) {
        this.type = i;
        this.activity = cashInOutActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.type;
        CashInOutActivity cashInOutActivity = this.activity;
        Object obj2 = obj;
        switch (i) {
            case 0:
                CashInOutActivity.onListResult(cashInOutActivity, (List) obj2);
                return;
            default:
                CashInOutActivity.onActivityResultReceived(cashInOutActivity, (ActivityResult) obj2);
                return;
        }
    }
}
