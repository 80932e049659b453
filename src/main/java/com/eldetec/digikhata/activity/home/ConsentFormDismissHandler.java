/*
 * Passes the FormError received when the consent form closes straight to
 * DashboardActivity.relayRequestConsentForm, which does all the handling.
 */
package com.eldetec.digikhata.activity.home;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError error) {
        DashboardActivity.relayRequestConsentForm(error);
    }
}
