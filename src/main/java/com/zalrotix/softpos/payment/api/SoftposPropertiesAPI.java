package com.zalrotix.softpos.payment.api;

public class SoftposPropertiesAPI {
    /**
     * Get the version of the SoftPOS library.
     *
     * @return SoftPOS library version
     */
    public static native String getSoftposLibraryVersion();

    static {
        // The library is loaded on first access of this class, before getSoftposLibraryVersion can
        // run.
        System.loadLibrary("Softpos");
    }
}
