/*
 * Routes a Play Services task failure to one of six static BackupActivity handlers, chosen by the
 * mode fixed at construction, passing on the captured list and the exception. Modes 0 to 4 each
 * have a case, and any other value goes to onStorageFailure5.
 */
package com.eldetec.digikhata.activity;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

public final class BackupTaskFailureListener implements OnFailureListener {
    public final ArrayList list;
    public final BackupActivity activity;
    public final int mode;

    public BackupTaskFailureListener(BackupActivity activity, ArrayList list, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Unlike BackupFailureListener, each instance carries the list it was built with, so the
        // handler receives the same list object the caller handed in.
        switch (mode) {
            case 0:
                BackupActivity.onStorageFailure0(activity, list, exc);
                break;
            case 1:
                BackupActivity.onStorageFailure1(activity, list, exc);
                break;
            case 2:
                BackupActivity.handleImageListError(activity, list, exc);
                break;
            case 3:
                BackupActivity.onStorageFailure3(activity, list, exc);
                break;
            case 4:
                BackupActivity.onStorageFailure4(activity, list, exc);
                break;
            default:
                BackupActivity.onStorageFailure5(activity, list, exc);
                break;
        }
    }
}
