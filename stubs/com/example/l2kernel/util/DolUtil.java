// Stand-in for the L2 kernel's data object list helper (com.example.l2kernel.util): checks a DOL and fills it from terminal values.
package com.example.l2kernel.util;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class DolUtil {
    private DolUtil() {
    }

    /** True when the list is non-empty and made only of whole tag-length pairs. */
    public static boolean isValidDol(byte[] dol, byte[] tag) {
        if (dol == null || dol.length == 0) return false;
        int i = 0;
        while (i < dol.length) {
            int next = tagEnd(dol, i);
            if (next >= dol.length) return false;
            i = next + 1;
        }
        return i == dol.length;
    }

    private static int tagEnd(byte[] b, int i) {
        int p = i;
        if ((b[p++] & 0x1F) == 0x1F) {
            while (p < b.length && (b[p++] & 0x80) != 0) {
            }
        }
        return p;
    }

    /** Each requested tag's value, right-aligned in the length asked for; tags without a value are zeros (9F37 random, 9A/9F21 now). */
    static byte[] fill(byte[] dol, Map<String, byte[]> values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (dol != null && i < dol.length) {
            int end = tagEnd(dol, i);
            String tag = HexUtil.bytesToHexadecimal(java.util.Arrays.copyOfRange(dol, i, end));
            int len = dol[end] & 0xFF;
            i = end + 1;
            byte[] v = values.get(tag);
            if (v == null && tag.equals("9F37")) {
                v = new byte[len];
                new SecureRandom().nextBytes(v);
            } else if (v == null && tag.equals("9A")) {
                v = HexUtil.hexadecimalToBytes(new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()));
            } else if (v == null && tag.equals("9F21")) {
                v = HexUtil.hexadecimalToBytes(new SimpleDateFormat("HHmmss", Locale.US).format(new Date()));
            }
            byte[] field = new byte[len];
            if (v != null) {
                int n = Math.min(len, v.length);
                System.arraycopy(v, v.length - n, field, len - n, n);
            }
            out.write(field, 0, len);
        }
        return out.toByteArray();
    }

    /** Terminal values this kernel sends: Pakistan as country and currency, purchase, online-capable reader. */
    static Map<String, byte[]> terminalValues(byte[] amount) {
        Map<String, byte[]> m = new java.util.HashMap<>();
        m.put("9F02", amount);
        m.put("9F03", new byte[6]);
        m.put("9F1A", HexUtil.hexadecimalToBytes("0586"));
        m.put("5F2A", HexUtil.hexadecimalToBytes("0586"));
        m.put("9C", new byte[]{0x00});
        m.put("9F35", new byte[]{0x22});
        m.put("9F33", HexUtil.hexadecimalToBytes("E0F8C8"));
        m.put("9F66", HexUtil.hexadecimalToBytes("36004000"));
        m.put("9F40", HexUtil.hexadecimalToBytes("6000F0A001"));
        m.put("95", new byte[5]);
        return m;
    }
}
