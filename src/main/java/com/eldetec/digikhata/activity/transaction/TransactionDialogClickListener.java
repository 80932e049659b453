/*
 * Routes taps inside confirmation dialogs to static handlers, which receive the Dialog itself. Ids
 * 0 to 2 go to AddEditTransactionActivity, 3 to TransactionDetailActivity's primary handler, and
 * any other id to its secondary one.
 */
package com.eldetec.digikhata.activity.transaction;

import android.app.Dialog;
import android.view.View;

public final class TransactionDialogClickListener implements View.OnClickListener {
   public final int actionId;
   /**
    * Handed on so the handler can dismiss or read the dialog that owns the tapped view.
    */
   public final Dialog dialog;

   public TransactionDialogClickListener(Dialog dialog, int actionId) {
      this.actionId = actionId;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionId) {
      case 0:
         AddEditTransactionActivity.confirmationDialogClick(this.dialog, view);
         break;
      case 1:
         AddEditTransactionActivity.confirmAudioDelete(this.dialog, view);
         break;
      case 2:
         AddEditTransactionActivity.confirmMediaDelete(this.dialog, view);
         break;
      case 3:
         TransactionDetailActivity.onDialogPrimaryClick(this.dialog, view);
         break;
      default:
         TransactionDetailActivity.onDialogSecondaryClick(this.dialog, view);
      }

   }
}
