/*
 * Reports completion of a Play services Task to one of two static handlers chosen by kind. Kind 0
 * goes to CartNewActivity.logFirebaseTask and any other value to
 * DigiPOSActivity.onFirebaseWriteComplete.
 */
package com.eldetec.digikhata.activity.pos;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    /**
     * The only state; the handlers receive just the task.
     */
    public final int kind;

    public TaskCompleteListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                CartNewActivity.logFirebaseTask(task);
                return;
            default:
                DigiPOSActivity.onFirebaseWriteComplete(task);
                return;
        }
    }
}
