/*
 * Passes each GPS status report from GpsUtils to the static
 * CustomerLedgerActivity.onGpsStatusChanged and keeps no state.
 */
package com.eldetec.digikhata.activity.customer;

import com.eldetec.digikhata.utilis.GpsUtils;

public final class CustomerLedgerGpsListener implements GpsUtils.onGpsListener {

    @Override // com.eldetec.digikhata.utilis.GpsUtils.onGpsListener
    public final void gpsStatus(boolean isGpsEnabled) {
        CustomerLedgerActivity.onGpsStatusChanged(isGpsEnabled);
    }
}
