package com.eldetec.digikhata.utilis;

import android.net.Uri;

import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;

/**
 * Download URL of an uploaded transaction image: stores it locally and under key/sPath.
 */
public final class ImageUrlListener implements OnSuccessListener {
    public final int kind;
    public final DatabaseAssist assist;
    public final String id;
    public final DatabaseReference reference;
    public final String key;

    public ImageUrlListener(DatabaseAssist databaseAssist, String str, DatabaseReference databaseReference, String str2, int i) {
        this.kind = i;
        this.assist = databaseAssist;
        this.id = str;
        this.reference = databaseReference;
        this.key = str2;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ParentClass.onTransactionImageSaved(this.assist, this.id, this.reference, this.key, (Uri) obj);
                return;
            case 1:
                ParentClass.onTransactionImageUrl(this.assist, this.id, this.reference, this.key, (Uri) obj);
                return;
            default:
                ParentClass.onTransactionImageFailed(this.assist, this.id, this.reference, this.key, (Uri) obj);
                return;
        }
    }
}
