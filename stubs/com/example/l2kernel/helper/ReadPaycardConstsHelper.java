// Stand-in for the L2 kernel's EMV tag constants (com.example.l2kernel.helper).
package com.example.l2kernel.helper;

public final class ReadPaycardConstsHelper {
    public static final byte[] AFL_TLV_TAG = {(byte) 0x94};
    public static final byte[] PDOL_TLV_TAG = {(byte) 0x9F, 0x38};
    public static final byte[] CDOL_1_TLV_TAG = {(byte) 0x8C};
    public static final byte[] CDOL_2_TLV_TAG = {(byte) 0x8D};

    private ReadPaycardConstsHelper() {
    }
}
