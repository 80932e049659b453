package com.eldetec.digikhata.utilis;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;

/**
 * Upload success of a transaction file in sendImagesToStorage: kind 0 a PDF, kind 1 an image. Both
 * go on to fetch the download URL of the uploaded name.
 */
public final class TransactionUploadListener implements OnSuccessListener {
    public final int kind;
    public final ParentClass owner;
    public final StorageReference storageRef;
    public final String name;
    public final String id;
    public final ArrayList items;

    public TransactionUploadListener(ParentClass parentClass, StorageReference storageReference, String str, String str2, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.storageRef = storageReference;
        this.name = str;
        this.id = str2;
        this.items = arrayList;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ParentClass.onImageUploadSuccess(this.owner, this.storageRef, this.name, this.id, this.items, (UploadTask.TaskSnapshot) obj);
                return;
            default:
                ParentClass.onRetriedImageUploadSuccess(this.owner, this.storageRef, this.name, this.id, this.items, (UploadTask.TaskSnapshot) obj);
                return;
        }
    }
}
