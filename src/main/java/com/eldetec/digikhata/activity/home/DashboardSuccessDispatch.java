/*
 * Task success listener for tasks with a Void result, passing the activity and the result to one
 * of two DashboardActivity handlers.
 */
package com.eldetec.digikhata.activity.home;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DashboardSuccessDispatch implements OnSuccessListener {
    public final int opcode;
    public final DashboardActivity activity;

    public DashboardSuccessDispatch(DashboardActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // Only 0 reaches forwardDelFbResult, and all other values go to relayDoOnResumeVoid; the
        // cast to Void throws ClassCastException if the task yields a non-null result.
        switch (opcode) {
            case 0:
                DashboardActivity.forwardDelFbResult(activity, (Void) result);
                break;
            default:
                DashboardActivity.relayDoOnResumeVoid(activity, (Void) result);
                break;
        }
    }
}
