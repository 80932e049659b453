/*
 * Receives Firebase Storage upload successes and hands the task snapshot, storage reference, path,
 * key and payload to one of three static handlers. The first constructor serves BackupActivity
 * uploads with a list payload, choosing onFileUploadSuccess for kind 0 or onBackupUploadSuccess
 * for kind 1. The second fixes kind to 2 and stores a DatabaseAssist with a realtime
 * DatabaseReference, so the generic target and payload fields hold different types depending on
 * kind.
 */
package com.eldetec.digikhata.activity;

import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;

public final class BackupUploadSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object target;
    public final StorageReference storageRef;
    public final String path;
    public final String key;
    public final Object payload;

    public BackupUploadSuccessListener(BackupActivity target, StorageReference storageRef, String path, String key, ArrayList payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.storageRef = storageRef;
        this.path = path;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(Object o) {
        // target and payload are cast according to kind, because the two constructors store
        // different types in them.
        Object value = this.payload;
        Object owner = this.target;
        switch (this.kind) {
            // Kind 2, from the second constructor, and any other unmatched kind use this branch.
            default: {
                DatabaseAssist databaseAssist = (DatabaseAssist)owner;
                DatabaseReference realtimeRef = (DatabaseReference)value;
                UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot)o;
                String uploadPath = this.path;
                String backupPartName = this.key;
                ParentClass.onStorageUploadSaved(this.storageRef, databaseAssist, uploadPath, realtimeRef, backupPartName, taskSnapshot);
                return;
            }
            case 1: {
                BackupActivity backupActivity = (BackupActivity)owner;
                ArrayList arrayList = (ArrayList)value;
                UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot)o;
                String partKey = this.key;
                BackupActivity.onBackupUploadSuccess(backupActivity, this.storageRef, this.path, partKey, arrayList, taskSnapshot);
                return;
            }
            // Kind 0 leaves the switch and reaches the file-upload handler below.
            case 0: 
        }
        BackupActivity backupActivity = (BackupActivity)owner;
        ArrayList arrayList = (ArrayList)value;
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot)o;
        String partKey = this.key;
        BackupActivity.onFileUploadSuccess(backupActivity, this.storageRef, this.path, partKey, arrayList, taskSnapshot);
    }

    /**
     * Kind is fixed at 2 so onSuccess takes the default branch, where payload is read back as the
     * DatabaseReference and key as the backup part name.
     */
    public BackupUploadSuccessListener(StorageReference storageRef, DatabaseAssist databaseAssist, String path, DatabaseReference realtimeRef, String backupPartName) {
        this.kind = 2;
        this.storageRef = storageRef;
        this.target = databaseAssist;
        this.path = path;
        this.payload = realtimeRef;
        this.key = backupPartName;
    }
}
