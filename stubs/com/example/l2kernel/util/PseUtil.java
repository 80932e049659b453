// Stand-in for the L2 kernel's directory selection commands (com.example.l2kernel.util).
package com.example.l2kernel.util;

public final class PseUtil {
    private PseUtil() {
    }

    /** SELECT of the contactless directory; a null name means 2PAY.SYS.DDF01. */
    public static byte[] selectPpse(String name) {
        return AidUtil.selectAid((name == null ? "2PAY.SYS.DDF01" : name).getBytes());
    }

    /** SELECT of the contact directory; a null name means 1PAY.SYS.DDF01. */
    public static byte[] selectPse(String name) {
        return AidUtil.selectAid((name == null ? "1PAY.SYS.DDF01" : name).getBytes());
    }
}
