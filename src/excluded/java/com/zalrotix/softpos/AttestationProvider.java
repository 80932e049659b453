/*
 * Loads the Softpos native library once at class initialization and exposes one native no-argument
 * call returning AttestationInformation, whose JNI descriptor is spelled out in SIGNATURE.
 */
package com.zalrotix.softpos;

import com.zalrotix.softpos.payment.model.AttestationInformation;

public class AttestationProvider {

    /**
     * Signature name.
     */
    public static final String SIGNATURE = "()Lcom/zalrotix/softpos/payment/model/AttestationInformation;";

    static {
        System.loadLibrary("Softpos");
    }

    public static native AttestationInformation acileon();
}
