/*
 * Firebase upload failure callback that forwards the owner, path, item list and exception to a
 * failure handler: kind 0 targets BackupActivity, any other kind ParentClass.
 */
package com.eldetec.digikhata.activity;

import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

public final class UploadFailureListener implements OnFailureListener {
    public final int kind;
    public final ParentClass owner;
    public final String path;
    public final ArrayList items;

    public UploadFailureListener(ParentClass owner, String path, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
        this.items = items;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            default: {
                ParentClass.onImageUploadFailed(this.owner, this.path, this.items, exception);
                return;
            }
            case 0: 
        }
        // The cast requires owner to be a BackupActivity when kind is 0.
        BackupActivity.handleImageUploadFailure((BackupActivity)this.owner, this.path, this.items, exception);
    }
}
