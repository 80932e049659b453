// Stand-in for the thin client's card reader (com.pelvinex.vac.tc.emvconverter): the kernel's channel to the card.
package com.pelvinex.vac.tc.emvconverter;

import android.app.Activity;

public abstract class EmvReader {
    public abstract boolean start();

    public abstract void stop();

    public abstract void sendCancel();

    public abstract byte[] sendAndReceive(byte[] command) throws Exception;

    public abstract boolean isCardPresent();

    public abstract int getInterfaceType();

    public abstract void updateActivity(Activity activity);

    public abstract int getActiveInterface();
}
