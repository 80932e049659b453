/*
 * Ties NFC events to a MessageBus. The constructor registers NfcEvent.DESCRIPTOR under id 244 on
 * the bus dispatcher and then subscribes for NfcEvent. Native methods take an event, take an
 * NFCListener, or run with no arguments.
 */
package com.zalrotix.softpos;

import androidx.camera.core.impl.h_2;

import com.zalrotix.softpos.payment.api.interfaces.NFCListener;

public class NfcReaderEvents {

    private static final String TAG = "leinaco";

    private final MessageBus bus;

    public NFCListener listener;

    static {
        System.loadLibrary("Softpos");
    }

    public NfcReaderEvents(MessageBus bus) {
        this.bus = bus;
        bus.getDispatcher().register(244, NfcEvent.DESCRIPTOR);
        bus.getDispatcher().subscribe(NfcEvent.class, new h_2(this, 7));
    }

    public native void acileon();

    public native void acileon(NfcEvent event);

    public native void acileon(NFCListener listener);
}
