/*
 * Wraps a native reader: the constructor stores the listener and registers it natively at once,
 * and acileon() returns the bytes read natively.
 */
package com.zalrotix.softpos;

public class DataReader {
    private static final String TAG = "enaocli";

    static {
        System.loadLibrary("Softpos");
    }

    private final DataListener listener;

    public DataReader(DataListener callback) {
        listener = callback;
        acileon(listener);
    }

    private native void acileon(DataListener listener);

    public native byte[] acileon();
}
