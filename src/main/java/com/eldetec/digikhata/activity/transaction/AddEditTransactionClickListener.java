/*
 * Sends taps on AddEditTransactionActivity views to its static handlers. Ids 0 to 5 each pick one
 * recording or button handler, and any other id opens onCreateViewClick. A single class can then
 * be built per button with a different id, rather than one anonymous listener each.
 */
package com.eldetec.digikhata.activity.transaction;

import android.view.View;

public final class AddEditTransactionClickListener implements View.OnClickListener {
   public final int actionId;
   public final AddEditTransactionActivity activity;

   public AddEditTransactionClickListener(AddEditTransactionActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionId) {
      case 0:
         AddEditTransactionActivity.forwardRecordingClick(this.activity, view);
         break;
      case 1:
         AddEditTransactionActivity.onRecordingSecondClick(this.activity, view);
         break;
      case 2:
         AddEditTransactionActivity.onFirstButtonClick(this.activity, view);
         break;
      case 3:
         AddEditTransactionActivity.onSecondButtonClick(this.activity, view);
         break;
      case 4:
         AddEditTransactionActivity.onThirdButtonClick(this.activity, view);
         break;
      case 5:
         AddEditTransactionActivity.onFourthButtonClick(this.activity, view);
         break;
      // Ids of 6 or more, and negative ones, all land here.
      default:
         AddEditTransactionActivity.onCreateViewClick(this.activity, view);
      }

   }
}
