/*
 * Once AdManagerPDF reports that its ad has finished, calls
 * SupplierReportActivity.onPdfAdCompleted for the stored activity.
 */
package com.eldetec.digikhata.activity.supplier;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class SupplierReportAdListener implements AdManagerPDF.AdCompletionListener {
   public final int actionId;
   public final SupplierReportActivity activity;

   /**
    * Holds the activity so the callback can reach its report after the ad, which may end well
    * after construction.
    */
   public SupplierReportAdListener(SupplierReportActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onAdCompleted() {
      int selectedAction = this.actionId;
      SupplierReportActivity reportActivity = this.activity;
      SupplierReportActivity.onPdfAdCompleted(reportActivity);
   }
}
