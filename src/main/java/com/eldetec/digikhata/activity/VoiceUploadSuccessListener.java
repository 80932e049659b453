package com.eldetec.digikhata.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;

/**
 * A transaction's voice note was uploaded to reference during the backup (kind 0, the only one
 * used); BackupActivity then reads its download URL and stores it for imageId.
 */
public final class VoiceUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final BackupActivity activity;
    public final StorageReference reference;
    public final String imageId;
    public final ArrayList list;
    public final int kind;

    public VoiceUploadSuccessListener(BackupActivity activity, StorageReference reference, String imageId, ArrayList list, int kind) {
        this.activity = activity;
        this.reference = reference;
        this.imageId = imageId;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
        BackupActivity.onImageUploadSuccess(activity, reference, imageId, list, snapshot);
    }
}
