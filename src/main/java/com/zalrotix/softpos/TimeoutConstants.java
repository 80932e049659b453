/*
 * Collects timeouts in milliseconds, each either 5000 or 2000. Every field is a final constant,
 * which Java compiles into the code that uses it, except TIMEOUT_04. TIMEOUT_04 is a mutable
 * static that is read at run time. The native acileon takes an int, and the Softpos library loads
 * when the class initializes.
 */
package com.zalrotix.softpos;

/**
 * Timeout values in milliseconds.
 */
public class TimeoutConstants {

    public static final int TIMEOUT_01 = 5000;
    public static final int TIMEOUT_02 = 5000;
    public static final int TIMEOUT_03 = 2000;
    public static int TIMEOUT_04 = 5000;
    public static final int TIMEOUT_05 = 5000;
    public static final int TIMEOUT_06 = 2000;
    public static final int TIMEOUT_07 = 5000;
    public static final int TIMEOUT_08 = 5000;
    public static final int TIMEOUT_09 = 2000;
    public static final int TIMEOUT_10 = 5000;
    public static final int TIMEOUT_11 = 2000;
    public static final int TIMEOUT_12 = 5000;
    public static final int TIMEOUT_13 = 5000;
    public static final int TIMEOUT_14 = 5000;
    public static final int TIMEOUT_15 = 5000;
    public static final int TIMEOUT_16 = 5000;
    public static final int TIMEOUT_17 = 5000;
    public static final int TIMEOUT_18 = 2000;
    public static final int TIMEOUT_19 = 5000;
    public static final int TIMEOUT_20 = 2000;
    public static final int TIMEOUT_21 = 2000;
    public static final int TIMEOUT_22 = 2000;

    static {
        System.loadLibrary("Softpos");
    }

    public static native void acileon(int newValue);
}
