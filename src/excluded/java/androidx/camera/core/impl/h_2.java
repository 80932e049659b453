package androidx.camera.core.impl;

import com.zalrotix.softpos.EventCommand;
import com.zalrotix.softpos.NfcEvent;
import com.zalrotix.softpos.NfcReaderEvents;
import com.zalrotix.softpos.TransactionHandler;

import java.util.function.Consumer;

/**
 * Message handler of the SoftPOS bus: kind 6 hands an EventCommand to its TransactionHandler,
 * kind 7 an NfcEvent to its NfcReaderEvents. Not part of CameraX.
 */
public final class h_2 implements Consumer<Object> {
    public final Object receiver;
    public final int kind;

    public h_2(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void accept(Object message) {
        if (kind == 6) {
            TransactionHandler.handle((TransactionHandler) receiver, (EventCommand) message);
        } else {
            ((NfcReaderEvents) receiver).acileon((NfcEvent) message);
        }
    }
}
