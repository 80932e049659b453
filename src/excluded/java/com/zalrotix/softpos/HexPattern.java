/*
 * Binary pattern written as hex text. The constructor checks the length, strips an optional 0x
 * prefix, then converts the hex digits to bytes for the native matcher.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.common.StringUtils;

public class HexPattern extends BinaryPattern {
    private byte[] bytes;

    static {
        System.loadLibrary("Softpos");
    }

    public HexPattern(String pattern, String format) {
        super(pattern, format);
        // Hex patterns need an even length; an optional 0x prefix is stripped
        if (pattern.length() % 2 != 0) {
            throw new IllegalArgumentException("Binary pattern must be multiple of 2.");
        } else if (pattern.startsWith("0x")) {
            value = pattern.substring(2);
        }

        // The length check runs on the text before the prefix is stripped. For example, "0x1A2B"
        // has 6 characters, passes the check, and value becomes "1A2B" before conversion.
        bytes = StringUtils.convertHexToBytes(getValue());
    }

    @Override
    public native boolean matches(byte[] data);
}
