/*
 * Turns numbers into zero-padded decimal digit strings, then hands them to the native string
 * encoder. The remaining encoders and decoders are native.
 */
package com.zalrotix.softpos;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.Date;

public class ValueCodec {
    public static byte[] encodeInt(int value, int size) {
        String valueString = Integer.toString(value);
        // Pads on the left only up to size, so a longer string is kept whole. For example, 42 with
        // size 5 gives 00042, while 123456 with size 3 stays 123456.
        valueString = Strings.padStart(valueString, size, '0');
        return ValueCodec.acileon(valueString);
    }

    public static byte[] encodeAmount(BigDecimal value, int minSize) {
        // digits only, the decimal point is dropped
        String valueString = value.toPlainString().replaceAll("\\.", "");
        // A minSize of zero or less skips padding. For example, 12.50 becomes 1250, and with
        // minSize 6 it becomes 001250.
        if (minSize > 0) {
            valueString = Strings.padStart(valueString, minSize, '0');
        }
        return ValueCodec.acileon(valueString);
    }

    // encodes an amount
    public static native byte[] acileon(BigDecimal value);

    // encodes a date
    public static native byte[] acileon(Date date);

    // encodes a string
    public static native byte[] acileon(String value);

    // decodes an int
    public static native int aoleinc(byte[] buffer) throws NumberFormatException;

    // decodes a date
    public static native Date acileon(byte[] buffer);

    static {
        System.loadLibrary("Softpos");
    }
}
