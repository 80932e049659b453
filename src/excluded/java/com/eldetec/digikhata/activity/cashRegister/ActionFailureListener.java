/*
 * Sends the failure of a Play services task to one of three static handlers, picked by the code
 * given at construction. The stored target is cast to the type that handler needs, so code and
 * target must match or the cast throws.
 */
package com.eldetec.digikhata.activity.cashRegister;

import com.google.android.gms.tasks.OnFailureListener;

public final class ActionFailureListener implements OnFailureListener {
    public final int type;
    public final Object target;

    public ActionFailureListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.type;
        Object obj = this.target;
        Exception exc2 = exc;
        switch (i) {
            case 0:
                CashInOutActivity.onDownloadAudioFailure((CashInOutActivity) obj, exc2);
                return;
            case 1:
                CashInOutActivity.onRemoveImageFailure((String) obj, exc2);
                return;
            default:
                EntryDetailActivity.onLoadAudioFailure((EntryDetailActivity) obj, exc2);
                return;
        }
    }
}
