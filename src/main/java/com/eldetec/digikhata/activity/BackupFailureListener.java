/*
 * Forwards any Play Services task failure to the static BackupActivity.onTaskFailure and holds no
 * state.
 */
package com.eldetec.digikhata.activity;

import com.google.android.gms.tasks.OnFailureListener;

public final class BackupFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exc) {
        BackupActivity.onTaskFailure(exc);
    }
}
