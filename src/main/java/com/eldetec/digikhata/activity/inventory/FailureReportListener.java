/*
 * Routes a Play services task failure to a handler picked by the action code: 0 prints the error
 * through ThemesAndPrint, 1 hands it to the payment dashboard's SMS-listener failure handler, and
 * any other code does nothing.
 */
package com.eldetec.digikhata.activity.inventory;

import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureReportListener implements OnFailureListener {
    public final int action;

    public FailureReportListener(int i) {
        this.action = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.action) {
            case 0:
                ThemesAndPrint.printError(exc);
                return;
            case 1:
                PaymentDashboardActivity.handleSmsListenerFailure(exc);
                return;
        }
    }
}
