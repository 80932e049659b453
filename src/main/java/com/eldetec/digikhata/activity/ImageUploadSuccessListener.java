package com.eldetec.digikhata.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;

/**
 * A transaction attachment was uploaded to reference/fileName during the backup: kind 0 for a
 * PDF, 1 for a photo. BackupActivity then reads its download URL and stores it for imageId.
 */
public final class ImageUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final BackupActivity activity;
    public final StorageReference reference;
    public final String fileName;
    public final String imageId;
    public final ArrayList list;
    public final int kind;

    public ImageUploadSuccessListener(BackupActivity activity, StorageReference reference, String fileName, String imageId, ArrayList list, int kind) {
        this.activity = activity;
        this.reference = reference;
        this.fileName = fileName;
        this.imageId = imageId;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
        if (kind == 0) {
            BackupActivity.onFileUploadSuccess(activity, reference, fileName, imageId, list, snapshot);
        } else {
            BackupActivity.onBackupUploadSuccess(activity, reference, fileName, imageId, list, snapshot);
        }
    }
}
