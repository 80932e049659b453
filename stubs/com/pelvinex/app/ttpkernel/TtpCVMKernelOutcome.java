// Stand-in for the Visa kernel's cardholder verification outcome (com.pelvinex.app.ttpkernel); the value is the byte put in the result's CVM tag.
package com.pelvinex.app.ttpkernel;

public enum TtpCVMKernelOutcome {
    CVM_NOT_REQUIRED((byte) 0), SIGNATURE((byte) 1), ONLINE_PIN((byte) 2), CVM_DECLINED((byte) 3);

    private final byte value;

    TtpCVMKernelOutcome(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
