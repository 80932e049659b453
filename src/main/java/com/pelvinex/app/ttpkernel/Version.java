/*
 * Supplies the kernel version as the two-byte array {2, 0}, returning the stored array itself,
 * which the kernel keeps in its info data.
 */
package com.pelvinex.app.ttpkernel;

public class Version {
    private static int stepIndex = 1;
    private static final byte[] version = {2, 0};
    private static int lastStep = 1 + 25;

    static {
        lastStep %= 128;
    }

    public static byte[] getVersion() {
        lastStep = stepIndex + 89;
        lastStep %= 128;
        byte[] versionBytes = version;
        stepIndex = lastStep + 117;
        stepIndex %= 128;
        return versionBytes;
    }
}
