// Stand-in for the L2 kernel's GENERATE AC helper (com.example.l2kernel.util).
package com.example.l2kernel.util;

import java.security.SecureRandom;
import java.util.Map;

public class GacUtil {
    private final byte[] unpredictableNumber = new byte[4];

    /** CDOL1 filled with the amount, the CVM results (9F34), a fresh unpredictable number (9F37) and the terminal's values. */
    public byte[] fillCdol_1(byte[] cdol1, byte[] amount, byte[] cvmResults) {
        Map<String, byte[]> values = DolUtil.terminalValues(amount);
        if (cvmResults != null) values.put("9F34", cvmResults);
        new SecureRandom().nextBytes(unpredictableNumber);
        values.put("9F37", unpredictableNumber);
        return DolUtil.fill(cdol1, values);
    }

    /** GENERATE AC asking for an ARQC: 80 AE 80 00 Lc data 00. */
    public byte[] cGac(byte[] cdolData) {
        byte[] c = new byte[cdolData.length + 6];
        c[0] = (byte) 0x80;
        c[1] = (byte) 0xAE;
        c[2] = (byte) 0x80;
        c[4] = (byte) cdolData.length;
        System.arraycopy(cdolData, 0, c, 5, cdolData.length);
        return c;
    }

    /** The unpredictable number sent in the last filled CDOL1, as hex. */
    public String getUnPredictableNum() {
        return HexUtil.bytesToHexadecimal(unpredictableNumber);
    }
}
