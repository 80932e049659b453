// Stand-in for the L2 kernel's card-response helper (com.example.l2kernel.util): the status word of a response.
package com.example.l2kernel.util;

public final class EmvUtil {
    private EmvUtil() {
    }

    /** The last two bytes (SW1 SW2), or null when the response is shorter. */
    public static byte[] getSwBytes(byte[] response) {
        if (response == null || response.length < 2) return null;
        return new byte[]{response[response.length - 2], response[response.length - 1]};
    }

    /** True when the card answered 90 00. */
    public static boolean isOk(byte[] response) {
        byte[] sw = getSwBytes(response);
        return sw != null && sw[0] == (byte) 0x90 && sw[1] == 0x00;
    }
}
