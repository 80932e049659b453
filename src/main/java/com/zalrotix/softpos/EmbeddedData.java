/*
 * Exposes one byte array produced natively through the static acileon().
 */
package com.zalrotix.softpos;

public class EmbeddedData {

    static {
        System.loadLibrary("Softpos");
    }

    public static native byte[] acileon();
}
