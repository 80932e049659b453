/*
 * Firebase upload success callback that hands the storage reference, path, item list and
 * TaskSnapshot to a screen handler. Kind 0 sends them to BackupActivity.onImageUploadSuccess and
 * any other kind to ParentClass.onImageUploaded; in the first case owner must be a BackupActivity
 * for the cast to succeed.
 */
package com.eldetec.digikhata.activity;

import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;

public final class UploadSnapshotListener implements OnSuccessListener {
    public final int kind;
    public final ParentClass owner;
    public final StorageReference storageRef;
    public final String path;
    public final ArrayList items;

    public UploadSnapshotListener(ParentClass owner, StorageReference storageRef, String path, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.storageRef = storageRef;
        this.path = path;
        this.items = items;
    }

    @Override
    public final void onSuccess(Object snapshot) {
        switch (this.kind) {
            default: {
                ParentClass.onImageUploaded(this.owner, this.storageRef, this.path, this.items, (UploadTask.TaskSnapshot)snapshot);
                return;
            }
            case 0: 
        }
        BackupActivity.onImageUploadSuccess((BackupActivity)this.owner, this.storageRef, this.path, this.items, (UploadTask.TaskSnapshot)snapshot);
    }
}
