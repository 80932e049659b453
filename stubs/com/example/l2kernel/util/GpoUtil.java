// Stand-in for the L2 kernel's GET PROCESSING OPTIONS helper (com.example.l2kernel.util).
package com.example.l2kernel.util;

public class GpoUtil {
    /** The PDOL filled with the amount and the terminal's values; empty when the card asks for none. */
    public byte[] fillPdol(byte[] pdol, byte[] amount) {
        return DolUtil.fill(pdol, DolUtil.terminalValues(amount));
    }

    /** 80 A8 00 00 Lc 83 L data 00. */
    public byte[] cGpo(byte[] pdolData) {
        byte[] data = pdolData == null ? new byte[0] : pdolData;
        byte[] c = new byte[data.length + 8];
        c[0] = (byte) 0x80;
        c[1] = (byte) 0xA8;
        c[4] = (byte) (data.length + 2);
        c[5] = (byte) 0x83;
        c[6] = (byte) data.length;
        System.arraycopy(data, 0, c, 7, data.length);
        return c;
    }
}
