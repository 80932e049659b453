/*
 * Defers a screen callback that needs one argument: run() switches on kind, casts target to the
 * matching screen and argument to a File, List or ListenableFuture, and passes both to that
 * screen's static handler.
 */
package com.eldetec.digikhata.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.List;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActivityRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraImageSavedCallback.finishWithSavedImage((CameraImageSavedCallback)this.target, (File)this.argument);
                return;
            }
            case 2: {
                SubscriptionActivity.handleProductDetailsLoaded((SubscriptionActivity)this.target, (List)this.argument);
                return;
            }
            // Any kind except 0, 1 and 2 lands here, so argument must then be a product List.
            default: {
                SubscriptionNewActivity.handleProductList((SubscriptionNewActivity)this.target, (List)this.argument);
                return;
            }
            // Kind 1 skips default and drops to the camera start call after the switch.
            case 1: 
        }
        CameraX.startCameraCallback((CameraX)this.target, (ListenableFuture)this.argument);
    }
}
