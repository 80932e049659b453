/*
 * Forwards a Firebase Storage upload success to one of two static ParentClass handlers chosen by
 * kind. The storage, image and database references captured at construction are passed along
 * unchanged.
 */
package com.eldetec.digikhata.utilis;

import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public final class UploadSuccessListener implements OnSuccessListener {
    public final int kind;
    public final StorageReference storageRef;
    public final String imageName;
    public final DatabaseAssist assist;
    public final String imageId;
    public final DatabaseReference reference;
    public final String firebaseId;

    public UploadSuccessListener(StorageReference storageReference, String str, DatabaseAssist databaseAssist, String str2, DatabaseReference databaseReference, String str3, int i) {
        this.kind = i;
        this.storageRef = storageReference;
        this.imageName = str;
        this.assist = databaseAssist;
        this.imageId = str2;
        this.reference = databaseReference;
        this.firebaseId = str3;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 0 goes to onImageUploaded and every other value to onImageUploadFinished. Both cast
        // the result to UploadTask.TaskSnapshot, so the listener must be attached to an
        // UploadTask, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                ParentClass.onImageUploaded(this.storageRef, this.imageName, this.assist, this.imageId, this.reference, this.firebaseId, (UploadTask.TaskSnapshot) obj);
                return;
            default:
                ParentClass.onImageUploadFinished(this.storageRef, this.imageName, this.assist, this.imageId, this.reference, this.firebaseId, (UploadTask.TaskSnapshot) obj);
                return;
        }
    }
}
