// Stand-in for the L2 kernel's application selection command (com.example.l2kernel.util).
package com.example.l2kernel.util;

public final class AidUtil {
    /** Mastercard credit/debit. */
    public static final byte[] A0000000041010 = {(byte) 0xA0, 0x00, 0x00, 0x00, 0x04, 0x10, 0x10};

    private AidUtil() {
    }

    /** SELECT by name: 00 A4 04 00 Lc name 00. */
    public static byte[] selectAid(byte[] aid) {
        byte[] c = new byte[aid.length + 6];
        c[1] = (byte) 0xA4;
        c[2] = 0x04;
        c[4] = (byte) aid.length;
        System.arraycopy(aid, 0, c, 5, aid.length);
        return c;
    }
}
