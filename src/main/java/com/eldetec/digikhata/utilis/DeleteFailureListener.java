package com.eldetec.digikhata.utilis;

import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

/**
 * Failure side of the image uploads. Kinds 0 to 5 count a failed upload or URL lookup of a
 * sendImagesToStorage batch; kind 6 (built with a DatabaseAssist) drops the local row of an image
 * whose remote copy no longer exists.
 */
public final class DeleteFailureListener implements OnFailureListener {
    public final int kind;
    public final ParentClass owner;
    public final ArrayList items;
    public final DatabaseAssist assist;
    public final String id;

    public DeleteFailureListener(ParentClass parentClass, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.items = arrayList;
        this.assist = null;
        this.id = null;
    }

    public DeleteFailureListener(DatabaseAssist databaseAssist, String str, int i) {
        this.kind = i;
        this.owner = null;
        this.items = null;
        this.assist = databaseAssist;
        this.id = str;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                ParentClass.onSendImagesFailure2(this.owner, this.items, exc);
                return;
            case 1:
                ParentClass.onSendImagesUploadError(this.owner, this.items, exc);
                return;
            case 2:
                ParentClass.onImageUploadFailure(this.owner, this.items, exc);
                return;
            case 3:
                ParentClass.onSendImagesError(this.owner, this.items, exc);
                return;
            case 4:
                ParentClass.onTransactionImageUploadFifthFailure(this.owner, this.items, exc);
                return;
            case 5:
                ParentClass.dispatchImageBatchUploadFailed(this.owner, this.items, exc);
                return;
            default:
                ParentClass.onTransactionImageUploadError(this.assist, this.id, exc);
                return;
        }
    }
}
