/*
 * Receives results from launched AndroidX activity-result contracts for
 * AddEditTransactionActivity. The result type depends on the id: id 0 expects a List of picked
 * images, and every other id expects an ActivityResult.
 */
package com.eldetec.digikhata.activity.transaction;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class AddEditTransactionResultListener implements ActivityResultCallback {
   public final int actionId;
   public final AddEditTransactionActivity activity;

   public AddEditTransactionResultListener(AddEditTransactionActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      int selectedAction = this.actionId;
      AddEditTransactionActivity currentActivity = this.activity;
      switch(selectedAction) {
      case 0:
         // A non-List result under id 0 throws ClassCastException here.
         AddEditTransactionActivity.onImagesLoaded(currentActivity, (List)result);
         break;
      default:
         // Any id other than 0 assumes a plain ActivityResult from a launched activity.
         AddEditTransactionActivity.onActivityResultForward(currentActivity, (ActivityResult)result);
      }

   }
}
