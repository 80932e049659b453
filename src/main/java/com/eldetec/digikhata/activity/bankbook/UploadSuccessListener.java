/*
 * Routes a successful Firebase Storage upload to the image-upload handler of either
 * BankLedgerActivity or BankStatementIntroActivity. It passes along the storage reference and file
 * name captured at construction with the upload snapshot.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public final class UploadSuccessListener implements OnSuccessListener {
    public final String fileName;
    public final int selector;
    /**
     * The host is typed as the shared base class and is cast to the concrete activity on success,
     * so it must match the selector.
     */
    public final ParentClass host;
    public final StorageReference storageRef;

    public UploadSuccessListener(ParentClass parentClass, StorageReference storageReference, String str, int i) {
        this.selector = i;
        this.host = parentClass;
        this.storageRef = storageReference;
        this.fileName = str;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Selector 0 casts the host to BankLedgerActivity and any other value to
        // BankStatementIntroActivity. A mismatched host throws ClassCastException, as does a
        // result that is not an UploadTask.TaskSnapshot.
        switch (this.selector) {
            case 0:
                BankLedgerActivity.onImageUploaded((BankLedgerActivity) this.host, this.storageRef, this.fileName, (UploadTask.TaskSnapshot) obj);
                return;
            default:
                BankStatementIntroActivity.onImageUploaded((BankStatementIntroActivity) this.host, this.storageRef, this.fileName, (UploadTask.TaskSnapshot) obj);
                return;
        }
    }
}
