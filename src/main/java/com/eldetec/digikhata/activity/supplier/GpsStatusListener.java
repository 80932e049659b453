/*
 * Passes each GPS on/off result from GpsUtils straight to the static
 * SupplierLedgerActivity.onGpsStatus handler.
 */
package com.eldetec.digikhata.activity.supplier;

import com.eldetec.digikhata.utilis.GpsUtils;

public final class GpsStatusListener implements GpsUtils.onGpsListener {
   @Override
   public final void gpsStatus(boolean enabled) {
      SupplierLedgerActivity.onGpsStatus(enabled);
   }
}
