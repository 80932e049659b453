/*
 * Sends taps on SupplierReportActivity views to one of three static handlers, chosen by the id
 * fixed at construction.
 */
package com.eldetec.digikhata.activity.supplier;

import android.view.View;

public final class SupplierReportClickListener implements View.OnClickListener {
   public final int actionId;
   public final SupplierReportActivity activity;

   public SupplierReportClickListener(SupplierReportActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionId) {
      case 0:
         SupplierReportActivity.onReportPrimaryClick(this.activity, view);
         break;
      case 1:
         SupplierReportActivity.onReportSecondaryClick(this.activity, view);
         break;
      // Every id other than 0 or 1 falls to the tertiary handler.
      default:
         SupplierReportActivity.onReportTertiaryClick(this.activity, view);
      }

   }
}
