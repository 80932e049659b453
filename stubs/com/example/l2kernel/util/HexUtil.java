// Stand-in for the L2 kernel's hex helper (com.example.l2kernel.util).
package com.example.l2kernel.util;

public final class HexUtil {
    private HexUtil() {
    }

    /** Upper-case hex of the bytes; null for null. */
    public static String bytesToHexadecimal(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public static byte[] hexadecimalToBytes(String hex) {
        String h = hex.replace(" ", "");
        if (h.length() % 2 == 1) h = "0" + h;
        byte[] out = new byte[h.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16);
        return out;
    }
}
