/*
 * Turns taps on SupplierLedgerActivity views into calls to its static handlers. Id 0 goes to the
 * primary handler.
 */
package com.eldetec.digikhata.activity.supplier;

import android.view.View;

public final class SupplierLedgerClickListener implements View.OnClickListener {
   public final int actionId;
   public final SupplierLedgerActivity activity;

   public SupplierLedgerClickListener(SupplierLedgerActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionId) {
      case 0:
         SupplierLedgerActivity.onLedgerPrimaryClick(this.activity, view);
         break;
      // Any id other than 0 reaches the secondary handler, so a mistyped id still does something.
      default:
         SupplierLedgerActivity.onLedgerSecondaryClick(this.activity, view);
      }

   }
}
