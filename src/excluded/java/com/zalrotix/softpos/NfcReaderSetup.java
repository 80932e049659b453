/*
 * Offers one static native call, taken from the Softpos library, that accepts an IoChannel.
 */
package com.zalrotix.softpos;

public final class NfcReaderSetup {

    static {
        System.loadLibrary("Softpos");
    }

    public static native void acileon(IoChannel channel);

}
