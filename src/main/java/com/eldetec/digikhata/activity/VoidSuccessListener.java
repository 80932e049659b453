/*
 * Stateless success callback for tasks yielding Void: kind 0 calls
 * BackupStatusUpdate.resetAutoBackupFlag and any other kind calls BackupActivity.onUpdateSuccess,
 * both with the Void result.
 */
package com.eldetec.digikhata.activity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener implements OnSuccessListener {
    public final int kind;

    public VoidSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object none) {
        switch (this.kind) {
            default: {
                BackupActivity.onUpdateSuccess((Void)none);
                return;
            }
            case 0: 
        }
        BackupStatusUpdate.resetAutoBackupFlag((Void)none);
    }
}
