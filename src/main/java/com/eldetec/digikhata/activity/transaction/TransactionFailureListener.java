/*
 * Routes failed Firebase tasks to their owner's static handler. The target's type depends on the
 * id: an AddEditTransactionActivity, a String, a MainActivity, or by default a
 * TransactionDetailActivity.
 */
package com.eldetec.digikhata.activity.transaction;

import com.google.android.gms.tasks.OnFailureListener;

public final class TransactionFailureListener implements OnFailureListener {
   public final int actionId;
   /**
    * An Object, because id 1 carries a String rather than an activity. A mismatched id throws
    * ClassCastException.
    */
   public final Object target;

   public TransactionFailureListener(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final void onFailure(Exception e) {
      int selectedAction = this.actionId;
      Object currentTarget = this.target;
      switch(selectedAction) {
      case 0:
         AddEditTransactionActivity.downloadAudioFailed((AddEditTransactionActivity)currentTarget, e);
         break;
      case 1:
         AddEditTransactionActivity.handleRemoveImageError((String)currentTarget, e);
         break;
      case 2:
         MainActivity.onUploadFailed((MainActivity)currentTarget, e);
         break;
      default:
         // Ids of 3 or more, and negative ones, are treated as TransactionDetailActivity failures.
         TransactionDetailActivity.onTaskFailure((TransactionDetailActivity)currentTarget, e);
      }

   }
}
