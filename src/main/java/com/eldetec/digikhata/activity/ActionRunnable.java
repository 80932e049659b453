/*
 * Wraps one deferred screen action as a Runnable, where kind picks the static helper run() calls
 * and target is cast to that helper's screen type.
 */
package com.eldetec.digikhata.activity;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraImageSavedCallback.showSaveError((CameraImageSavedCallback)this.target);
                return;
            }
            case 1: {
                MoreActivity.scrollToBottom((MoreActivity)this.target);
                return;
            }
            // Kinds other than 0 and 1 fall out of the switch to the call below.
            default: 
        }
        UsersActivity.hideAssignedDone((UsersActivity)this.target);
    }
}
