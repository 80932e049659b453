/*
 * Forwards the completion of a Play services Task to PaymentDashboardActivity, picking the handler
 * from the action code given at construction. Code 0 sends the task to onIntegrityTokenComplete.
 * Every other code sends it to handleSignInComplete, so an unknown code is treated as the sign-in
 * case. The task goes on unread, whether it succeeded or failed.
 */
package com.eldetec.digikhata.activity.payments;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DashboardCompleteListener implements OnCompleteListener {
    public final int action;
    public final PaymentDashboardActivity activity;

    public DashboardCompleteListener(PaymentDashboardActivity paymentDashboardActivity, int action) {
        this.action = action;
        this.activity = paymentDashboardActivity;
    }

    @Override
    public final void onComplete(Task task) {
        int action = this.action;
        PaymentDashboardActivity paymentDashboardActivity = this.activity;
        switch (action) {
            case 0:
                PaymentDashboardActivity.onIntegrityTokenComplete(paymentDashboardActivity, task);
                return;
            default:
                PaymentDashboardActivity.handleSignInComplete(paymentDashboardActivity, task);
                return;
        }
    }
}
