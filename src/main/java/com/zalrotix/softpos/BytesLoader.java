/*
 * Loads the native library; DESCRIPTOR is the JNI signature of acileon, a method taking no
 * arguments and returning byte[].
 */
package com.zalrotix.softpos;

public class BytesLoader {
    static {
        System.loadLibrary("Softpos");
    }

    private static native byte[] acileon();
    public static final String DESCRIPTOR = "()[B";
}
