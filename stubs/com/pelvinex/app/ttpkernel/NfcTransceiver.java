// Stand-in for the Visa kernel's card channel (com.pelvinex.app.ttpkernel): the app supplies one per tapped card.
package com.pelvinex.app.ttpkernel;

public abstract class NfcTransceiver {
    /** Sends one command APDU and returns the card's response, status word included. */
    public abstract byte[] transceive(byte[] command) throws Exception;

    public abstract boolean isCardPresent();

    public abstract void destroy();
}
