/*
 * Runnable that pairs a raw event with the transaction callbacks meant to receive it; both are
 * fixed at construction, and run is native.
 */
package com.zalrotix.softpos;

public class EventDispatchTask implements Runnable {
    public final RawEvent event;
    public final TransactionHandler.Callbacks callbacks;

    static {
        System.loadLibrary("Softpos");
    }

    public EventDispatchTask(TransactionHandler.Callbacks callbacks, RawEvent event) {
        this.callbacks = callbacks;
        this.event = event;
    }

    @Override
    public native void run();
}
