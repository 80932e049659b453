/*
 * Routes successful Firebase task results to a static handler. Id 0 expects a String target and a
 * Void result for an image removal, and any other id expects a MainActivity and an
 * UploadTask.TaskSnapshot.
 */
package com.eldetec.digikhata.activity.transaction;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public final class TransactionSuccessListener implements OnSuccessListener {
   public final int actionId;
   /**
    * An Object, because its type depends on the id. A wrong pairing throws ClassCastException when
    * the task succeeds.
    */
   public final Object target;

   public TransactionSuccessListener(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final void onSuccess(Object result) {
      int selectedAction = this.actionId;
      Object currentTarget = this.target;
      switch(selectedAction) {
      case 0:
         AddEditTransactionActivity.onStorageImageRemoved((String)currentTarget, (Void)result);
         break;
      // MainActivity builds this with id 1 and reaches onUploadSucceeded through this default
      // case.
      default:
         MainActivity.onUploadSucceeded((MainActivity)currentTarget, (UploadTask.TaskSnapshot)result);
      }

   }
}
