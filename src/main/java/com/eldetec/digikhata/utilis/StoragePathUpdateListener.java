package com.eldetec.digikhata.utilis;

import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of a Firebase write or delete for one local row: kind 0 marks an item category sent,
 * kind 1 drops a transaction image whose remote file was deleted, kinds 2 to 6 mark a transaction
 * image uploaded once its sPath is stored.
 */
public final class StoragePathUpdateListener implements OnSuccessListener {
    public final int kind;
    public final DatabaseAssist assist;
    public final String id;

    public StoragePathUpdateListener(DatabaseAssist databaseAssist, String str, int i) {
        this.kind = i;
        this.assist = databaseAssist;
        this.id = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ParentClass.onItemCategorySent(this.assist, this.id, (Void) obj);
                return;
            case 1:
                ParentClass.deleteTrxImageOnSuccess(this.assist, this.id, (Void) obj);
                return;
            case 2:
                ParentClass.dispatchFirstTransactionImageSaved(this.assist, this.id, (Void) obj);
                return;
            case 3:
                ParentClass.dispatchSecondTransactionImageSaved(this.assist, this.id, (Void) obj);
                return;
            case 4:
                ParentClass.dispatchFourthTransactionImageSaved(this.assist, this.id, (Void) obj);
                return;
            case 5:
                ParentClass.dispatchThirdTransactionImageSaved(this.assist, this.id, (Void) obj);
                return;
            default:
                ParentClass.onTransactionImagesSaved(this.assist, this.id, (Void) obj);
                return;
        }
    }
}
