/*
 * Task completion listener that routes a finished Task to a static handler on one of several
 * screens, chosen by a mode code fixed at construction. The target field holds the screen and is
 * cast to the type that mode needs.
 */
package com.eldetec.digikhata.activity.pos;

import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.BuyAirtimeActivity;
import com.eldetec.digikhata.activity.wallet.RegistrationActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


public final class ActivityTaskCompleteListener implements OnCompleteListener{
    /**
     * Must be an instance of the class matching mode, or the cast in onComplete throws
     * ClassCastException when the task finishes, not when the listener is built.
     */
    public final Object target;
    public final int mode;
    public ActivityTaskCompleteListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Only modes 0, 1, 3 and 5 call a handler; any other value, such as 2 or 4, returns
        // without calling anything.
        switch (mode){
            case 0 :
                AddPOSBankActivity.onBankTaskComplete(((AddPOSBankActivity) target),  task);
                break;
            case 1:
                NewOTPActivity.onOtpTaskComplete((NewOTPActivity) target, task);
                break;
            case 3:
                BuyAirtimeActivity.onAirtimeTaskComplete((BuyAirtimeActivity) target,  task);
                break;
            case 5:
                WalletDetailActivity.onWalletTaskComplete((WalletDetailActivity) target,task);
                break;
        }
    }
}
