package com.zalrotix.softpos.payment.api;

import android.content.Context;

/**
 * Any use of this class, including the initialize call, loads the Softpos library first.
 */
public class SoftposAPI {
    /**
     * Calling this method before any interaction with SoftPOS API
     *
     * @param context {@link Context}
     */
    public static native void initialize(Context context);

    static {
        System.loadLibrary("Softpos");
    }
}
