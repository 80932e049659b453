/*
 * Routes a Play Services task success to BackupActivity together with the name and list captured
 * at construction. Mode 0, mode 1 and any value outside 0 to 2 receive the result as a Uri, while
 * mode 2 receives it as Void.
 */
package com.eldetec.digikhata.activity;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public final class BackupSuccessListener implements OnSuccessListener {
    public final ArrayList list;
    public final String name;
    public final BackupActivity activity;
    public final int mode;

    public BackupSuccessListener(BackupActivity activity, String name, ArrayList list,
                                 int mode) {
        this.mode = mode;
        this.activity = activity;
        this.name = name;
        this.list = list;
    }

    @Override
    public final void onSuccess(Object obj) {
        // If a task's result is not a Uri, the Uri cases throw ClassCastException. A Void task's
        // result is null, and null casts to either type, so a Void task given a Uri mode passes
        // null to that handler.
        switch (mode) {
            case 0:
                BackupActivity.onStorageUriSuccess0(activity, name, list, (Uri) obj);
                break;
            case 1:
                BackupActivity.onStorageUriSuccess1(activity, name, list, (Uri) obj);
                break;
            case 2:
                BackupActivity.onStorageTaskSuccess(activity, name, list, (Void) obj);
                break;
            default:
                BackupActivity.onStorageUriSuccess3(activity, name, list, (Uri) obj);
                break;
        }
    }
}
