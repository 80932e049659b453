/*
 * When built with action 0, passes a Task's success result, cast to Void, to
 * PaymentDashboardActivity.forwardStartSmsListener. Any other action code ignores the success.
 */
package com.eldetec.digikhata.activity.payments;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DashboardSuccessListener implements OnSuccessListener {
    public final int action;

    public DashboardSuccessListener(int action) {
        this.action = action;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.action) {
            case 0:
                PaymentDashboardActivity.forwardStartSmsListener((Void) obj);
                return;
        }
    }
}
